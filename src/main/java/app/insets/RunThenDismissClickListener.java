package app.insets;

import android.view.View;

import com.kwai.robust.PatchProxy;

/**
 * Listener that runs an action and then removes the spacer's container.
 * This is useful for buttons that trigger an action and then close the container.
 */
public final class RunThenDismissClickListener implements View.OnClickListener {

    /**
     * action may be null.
     */
    public final Runnable action;
    public final HomeTabSpacer owner;

    public RunThenDismissClickListener(Runnable action, HomeTabSpacer owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // action runs first. removeContainer then runs the owner's pendingAction, so both run, in
        // that order.
        if (!PatchProxy.applyVoidOneRefs(view, this, RunThenDismissClickListener.class, "1")) {
            if (action != null) {
                action.run();
            }
            owner.removeContainer();
        }
    }
}
