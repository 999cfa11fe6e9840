package app.insets;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;

/**
 * A Runnable that, when run, removes a LifecycleObserver from the owner's context,
 * which is treated as a LifecycleOwner.
 */
public final class ObserverRemovalRunnable implements Runnable {

    /**
     * The owner's context must implement LifecycleOwner, or the cast in run throws
     * ClassCastException.
     */
    public final HomeTabSpacer owner;
    public final LifecycleObserver observer;

    public ObserverRemovalRunnable(HomeTabSpacer owner, LifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ObserverRemovalRunnable.class, "1")) {
            ((LifecycleOwner)owner.context).getLifecycle().removeObserver(observer);
        }
    }
}
