/*
 * Plays the reverse of the entrance: the popup fades out and shrinks from full size to 80% over
 * 240 ms while decelerating. It first asks each nested AnimatorCallback from the base class to
 * start on the same view. It then plays its own three animators together with every extra animator
 * in the base list, and attaches the caller's listener and each registered listener to the
 * combined set.
 */
package post.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FadeScaleOutAnimator extends PopupAnimator {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void startAnimator(@NotNull View view, @Nullable Animator.AnimatorListener listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        List<Animator> list = new ArrayList<>();
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0F, 0.0F);
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F, 0.8F);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 0.8F);
        objectAnimatorAlpha.setDuration(240L);
        objectAnimatorScaleX.setDuration(240L);
        objectAnimatorScaleY.setDuration(240L);
        // A factor of 1.5 decelerates more sharply than the default, so most of the fade and
        // shrink happens early in the 240 ms.
        objectAnimatorAlpha.setInterpolator(new DecelerateInterpolator(1.5f));
        objectAnimatorScaleX.setInterpolator(new DecelerateInterpolator(1.5f));
        objectAnimatorScaleY.setInterpolator(new DecelerateInterpolator(1.5f));
        Intrinsics.checkNotNull(objectAnimatorAlpha);
        list.add(objectAnimatorAlpha);
        Intrinsics.checkNotNull(objectAnimatorScaleX);
        list.add(objectAnimatorScaleX);
        Intrinsics.checkNotNull(objectAnimatorScaleY);
        list.add(objectAnimatorScaleY);
        Iterator<PopupInterface.AnimatorCallback> callbackIterator = getPopupInterfaces().iterator();
        while (callbackIterator.hasNext()) {
            callbackIterator.next().startAnimator(view, listener);
        }
        Iterator<Animator> animatorIterator = getAnimators().iterator();
        while (animatorIterator.hasNext()) {
            list.add(animatorIterator.next());
        }
        // Extra animators start together with the built-in ones but keep their own durations, so
        // the set ends only when the longest one finishes.
        AnimatorSet mAnimators = new AnimatorSet();
        mAnimators.playTogether(list);
        // A null listener is skipped; the registered listeners are still attached.
        if (listener != null) {
            mAnimators.addListener(listener);
        }
        Iterator<Animator.AnimatorListener> listenerIterator = getListeners().iterator();
        while (listenerIterator.hasNext()) {
            mAnimators.addListener(listenerIterator.next());
        }
        // The pivot is read from the current width and height, so the view should already be laid
        // out; with a zero size both pivots become 0.
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight());
        AnimationOptimizer.start(mAnimators);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
