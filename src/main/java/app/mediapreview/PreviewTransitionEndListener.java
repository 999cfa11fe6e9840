/*
 * When the transition animation ends, clears the fragment's transition view reference and
 * unregisters the pre-draw listener from the root view's tree observer.
 */
package app.mediapreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewTreeObserver;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

public class PreviewTransitionEndListener extends AnimatorListenerAdapter {
    public final PreviewMediaFragment fragment;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;

    public PreviewTransitionEndListener(PreviewMediaFragment fragment, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        this.fragment = fragment;
        this.preDrawListener = onPreDrawListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.fragment.transitionViewRef = null;
        // Removal needs the same listener instance that was added, which is why it is passed in. A
        // listener left registered would keep running before every draw.
        this.fragment.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
    }
}
