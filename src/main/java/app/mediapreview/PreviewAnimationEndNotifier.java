/*
 * Animator listener that, when its animation finishes, pushes state 1 onto the fragment's state
 * subject, which is the code MediaPreviewStateConsumer maps to onEnterEnd.
 */
package app.mediapreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

public class PreviewAnimationEndNotifier extends AnimatorListenerAdapter {
    public final PreviewMediaFragment fragment;

    public PreviewAnimationEndNotifier(PreviewMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.fragment.stateSubject.onNext(1);
    }
}
