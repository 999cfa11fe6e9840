package app.insets;

import com.kwai.robust.PatchProxy;

/**
 * A Runnable that can be posted to a View to remove the spacer's container.
 */
public final class RemoveViewRunnable implements Runnable {

    /**
     * Posted with a delay by AnimatedDismissClickListener. removeContainer also runs the owner's
     * pendingAction.
     */
    public final HomeTabSpacer owner;

    public RemoveViewRunnable(HomeTabSpacer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, RemoveViewRunnable.class, "1")) {
            owner.removeContainer();
        }
    }
}
