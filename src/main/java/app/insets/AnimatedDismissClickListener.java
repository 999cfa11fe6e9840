package app.insets;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

/**
 * Listener that runs an action, plays the exit animation on the spacer's container
 * and removes the container after a short delay.
 */
public final class AnimatedDismissClickListener implements View.OnClickListener {

    /**
     * action may be null. The container is removed only after a 250 ms delay.
     */
    public final Runnable action;
    public final HomeTabSpacer owner;

    public AnimatedDismissClickListener(Runnable action, HomeTabSpacer owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AnimatedDismissClickListener.class, "1")) {
            return;
        }
        
        // Trigger the action
        if (action != null) {
            action.run();
        }
        
        // Animate out, then remove the container
        HomeTabSpacer owner = this.owner;
        // The exit-animation step is guarded by HomeTabSpacer's own patch slot "6", not by this
        // class's slot.
        if (!PatchProxy.applyVoid(owner, HomeTabSpacer.class, "6")) {
            AnimationOptimizer.startAnimation(owner.container, AnimationUtils.loadAnimation(owner.context, 2130772097));
            // Until this runnable fires, the container stays attached and isShowing stays true.
            owner.container.postDelayed(new RemoveViewRunnable(owner), 250L);
        }
    }
}
