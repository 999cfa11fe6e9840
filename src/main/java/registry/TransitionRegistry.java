package registry;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Hands objects (a view, a transition target) from one page to another by an int key: the page
 * that registers an object passes its key on, the next page finds it by that key. An entry lives
 * until it is unregistered or the activity that registered it is destroyed. Key 0 is never given
 * out, so 0 means "no entry".
 */
public final class TransitionRegistry {
    private static final SparseArray<Object> entries = new SparseArray<>();
    private static int lastKey;

    private TransitionRegistry() {
    }

    public static synchronized int register(@NonNull Object entry, @NonNull FragmentActivity activity) {
        int key = ++lastKey;
        entries.put(key, entry);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                unregister(key);
            }
        });
        return key;
    }

    /**
     * The entry under key, or null when there is none or it is not of the given type.
     */
    @Nullable
    public static synchronized <T> T find(int key, @NonNull Class<T> type) {
        Object entry = entries.get(key);
        return type.isInstance(entry) ? type.cast(entry) : null;
    }

    public static synchronized void unregister(int key) {
        entries.remove(key);
    }
}
