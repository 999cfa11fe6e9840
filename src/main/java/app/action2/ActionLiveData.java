/*
 * LiveData whose values are posted under an ActionKey. postAction may first record a text entry in
 * postLog. It then rejects any key missing from registeredActions, and only then calls
 * LiveData.postValue. LiveData runs setValue on the main thread for each posted value, so this
 * class's override is called. That override sets hasValue and queues one ObserverDispatch per
 * entry of the separate observers list through ThreadDispatcher. removeObserver and
 * removeObservers update that list alongside LiveData's own observers, though nothing in this
 * class adds to it.
 */
package app.action2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.kwai.page.component.state.ActionStore;

import app.thread.ThreadDispatcher;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionLiveData<T> extends LiveData<T> {
    public static boolean debugEnabled = true;
    public final Cancelable host;
    public List<Observer<? super T>> observers;
    /**
     * Copies debugEnabled once, at construction; changing debugEnabled later does not affect
     * existing instances.
     */
    public boolean logPosts = debugEnabled;
    public Class<? extends ActionStore>[] storeTypes;
    public final List<String> postLog = new ArrayList<>();
    public ActionNamer<T> resolver;
    public final AtomicBoolean dispatched;
    public final Set<ActionKey<T>> registeredActions;
    public volatile boolean hasValue;
    public ActionLiveData(@NonNull Cancelable host) {
        this.dispatched = new AtomicBoolean(false);
        this.registeredActions = new HashSet<>();
        this.hasValue = false;
        this.host = host;
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        super.removeObserver(observer);
        if (observers != null) {
            observers.remove(observer);
        }
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);
        if (observers != null) {
            observers.clear();
        }
    }

    public void postAction(@NonNull ActionKey<T> key, T value) {
        if (logPosts) {
            String keyString;
            // An enum constant SHOW of an enum PageAction is logged as "PageAction.SHOW".
            if (key instanceof Enum) {
                keyString = key.getClass().getSimpleName() + "." + ((Enum)key).name();
            } else if (key instanceof ActionKey) {
                keyString = "";
            } else {
                keyString = key.getClass().getSimpleName();
            }
            if (resolver != null) {
                postLog.add("postUpdate@" + resolver.describe(keyString, value));
            } else {
                postLog.add("postUpdate@" + keyString);
            }
        }
        // Logging runs before this check, so an unregistered key still leaves an entry in postLog
        // before the exception is thrown.
        if (!registeredActions.contains(key)) {
            throw new RuntimeException("需要在 " +
                    host.getClass().getName() +
                    "中调用registerAction方法注册Action或者ActionStore: " +
                    key.getClass().getName());
        }
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        this.hasValue = true;
        if (observers != null && !observers.isEmpty()) {
            for (Observer<? super T> observer : observers) {
                // Holding the observer weakly means one collected before the main-thread task runs
                // is skipped, not kept alive.
                WeakReference<Observer<? super T>> reference = new WeakReference<>(observer);
                ThreadDispatcher.getInstance().postToMainThread(new ObserverDispatch(reference, value));

            }
        }
    }
}
