/*
 * Keeps one value of type T shared among a set of listeners. Subclasses supply the first value,
 * start or stop watching its source, and push new values through setState. The first listener
 * added triggers getInitialState and startTracking, each new listener gets the current value at
 * once, and removing the last listener calls stopTracking. addListener, removeListener and
 * setState all hold lock, and setState delivers changes on the main-thread executor.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;

public abstract class ConstraintTracker<T> {

    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final Context appContext;
    public final TaskExecutor taskExecutor;

    public final Object lock = new Object();
    /**
     * LinkedHashSet drops duplicate listeners and keeps insertion order, which is the order
     * setState notifies them in.
     */
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T state;

    public ConstraintTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * 注册监听器
     */
    public void addListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // add returns false for a listener already registered, so a duplicate gets no second
            // initial callback.
            if (listeners.add(listener)) {
                // Only the first listener starts tracking: adding A then B calls getInitialState
                // and startTracking once, and both A and B still receive the state.
                if (listeners.size() == 1) {
                    state = getInitialState();
                    Logger.get().info(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    startTracking();
                }
                // Send the initial state.
                listener.onConstraintChanged(state);
            }
        }
    }

    /**
     * 移除注册
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when a removal empties the set; removing an unknown listener
            // does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(final T newState) {
        synchronized (lock) {
            // Equal values return early, so listeners hear only real changes; the == test also
            // covers both values being null.
            if (state == newState || (state != null && state.equals(newState))) {
                return;
            }

            state = newState;
            // The copy is taken under lock, so the loop on the main thread is unaffected by
            // listeners added or removed afterwards.
            final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
            ExecutorHooker.onExecute(
                taskExecutor.getMainThreadExecutor(),
                new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : listenersCopy) {
                            // Reads the state field when the runnable runs, so it sends whatever
                            // value is current at that moment.
                            listener.onConstraintChanged(state);
                        }
                    }
                });
        }
    }

    /**
     * 开始跟踪变化
     */
    public abstract void startTracking();

    public abstract void stopTracking();

    /**
     * 获取当前状态
     */
    public abstract T getInitialState();
}
