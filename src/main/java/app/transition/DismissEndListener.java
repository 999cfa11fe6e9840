/*
 * Ends the spring-back that follows a release that did not dismiss. It clears the helper's
 * animating flag and calls the callback's onExit if there is one. It then shows the registered
 * target again if it is still found, undoing the hide done by prepareSnapshot.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.exception.OptionalUtils;

public class DismissEndListener extends AnimatorListenerAdapter {
    public final DragDismissHelper owner;

    public DismissEndListener(DragDismissHelper dragDismissHelper) {
        this.owner = dragDismissHelper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DragDismissHelper host =owner;
        host.animating = false;
        if (host.callback != null) {
            host.callback.onExit();
        }
        TransitionTarget target = host.getTarget();
        OptionalUtils.ifNonNull(target, TransitionTarget::show);
    }
}
