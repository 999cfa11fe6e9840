/*
 * Plays a popup entrance: the view fades from transparent to opaque while growing from 80% to full
 * size, with all three properties running over 300 ms. Extra animators and listeners registered on
 * the PopupAnimator base lists are merged in, so they run in the same AnimatorSet and hear its
 * events. Each nested callback is first asked to start its own animation on the same view. Scaling
 * pivots on the bottom centre, so the popup appears to rise out of its lower edge.
 */
package post.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FadeScaleInAnimator extends PopupAnimator {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void startAnimator(@NotNull View view, @Nullable Animator.AnimatorListener listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        List<Animator> list = new ArrayList<>();
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, 1.0F);
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8F, 1.0F);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8F, 1.0F);
        objectAnimatorAlpha.setDuration(300L);
        objectAnimatorScaleX.setDuration(300L);
        objectAnimatorScaleY.setDuration(300L);
        // An overshoot tension of 1.74 makes the curve pass slightly beyond the end value before
        // settling, so the view briefly grows past full size and then bounces back.
        objectAnimatorAlpha.setInterpolator(new OvershootInterpolator(1.74f));
        objectAnimatorScaleX.setInterpolator(new OvershootInterpolator(1.74f));
        objectAnimatorScaleY.setInterpolator(new OvershootInterpolator(1.74f));
        Intrinsics.checkNotNull(objectAnimatorAlpha);
        list.add(objectAnimatorAlpha);
        Intrinsics.checkNotNull(objectAnimatorScaleX);
        list.add(objectAnimatorScaleX);
        Intrinsics.checkNotNull(objectAnimatorScaleY);
        list.add(objectAnimatorScaleY);
        // Nested callbacks get the same listener, so that listener may hear both their animations
        // and this set.
        Iterator<PopupInterface.AnimatorCallback> callbackIterator = getPopupInterfaces().iterator();
        while (callbackIterator.hasNext()) {
            callbackIterator.next().startAnimator(view, listener);
        }
        Iterator<Animator> animatorIterator = getAnimators().iterator();
        while (animatorIterator.hasNext()) {
            list.add(animatorIterator.next());
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        Iterator<Animator.AnimatorListener> listenerIterator = getListeners().iterator();
        while (listenerIterator.hasNext()) {
            animatorSet.addListener(listenerIterator.next());
        }
        // The pivot is the horizontal centre and the bottom edge; for example, a 200x100 view
        // scales around (100, 100).
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight());
        AnimationOptimizer.start(animatorSet);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
