/*
 * When the animation it is attached to ends, hands the MotionEvent stored at construction to the
 * ScaleHelpView's onScaleAnimationEnd. The view therefore handles that event only after the
 * animation finishes.
 */
package gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;

import com.kwai.library.widget.imageview.scale.ScaleHelpView;

public class ScaleEndListener extends AnimatorListenerAdapter {
    public final ScaleHelpView view;
    public final MotionEvent event;

    public ScaleEndListener(ScaleHelpView scaleHelpView, MotionEvent motionEvent) {
        this.view = scaleHelpView;
        this.event = motionEvent;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.view.onScaleAnimationEnd(this.event);
    }
}
