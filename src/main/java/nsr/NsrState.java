package nsr;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.bridge.ReactContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The context of a page drawn natively before its React instance is up: the React context once
 * it is there, and per view tag the tasks that wait for it.
 */
public class NsrState extends ContextWrapper {
    private volatile ReactContext reactContext;
    private final Map<Integer, Set<Runnable>> pendingTasks = new ConcurrentHashMap<>();

    public NsrState(Context base) {
        super(base);
    }

    /** Null until the React instance is up. */
    public ReactContext getReactContext() {
        return reactContext;
    }

    public void setReactContext(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    /** The tasks waiting on that view, or null when none wait. */
    public Set<Runnable> getPendingTasks(int viewTag) {
        return pendingTasks.get(viewTag);
    }

    public void removePendingTasks(int viewTag) {
        pendingTasks.remove(viewTag);
    }
}
