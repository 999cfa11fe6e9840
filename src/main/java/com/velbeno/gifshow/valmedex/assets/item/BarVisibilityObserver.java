/*
 * Animates the count bar's root view when its visible value changes, using the root's measured
 * height as the distance. A true value while the root is VISIBLE slides it from 0 to minus its
 * height over 300 ms and attaches HideAnimatorListener. A false value while the root is GONE makes
 * it VISIBLE and slides it from minus its height back to 0 over 300 ms. Any other combination of
 * value and visibility starts no animation.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import assetsui.HideAnimatorListener;

public final class BarVisibilityObserver<T> implements Observer {
    public final AssetsCountBarComponent component;

    public BarVisibilityObserver(AssetsCountBarComponent assetsCountBarComponent) {
        this.component = assetsCountBarComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (!PatchProxy.applyVoidOneRefs(bool, this, BarVisibilityObserver.class, "1")) {
            // The Boolean is unboxed in both conditions, so a null value throws here instead of
            // being ignored.
            if (bool.booleanValue() && this.component.getRootView().getVisibility() == View.VISIBLE) {
                // Slide the bar up by its own height
                AssetsCountBarComponent component = this.component;
                if (!PatchProxy.applyVoid(component, AssetsCountBarComponent.class, "4")) {
                    // For a root measured at 120 px the animation runs translationY from 0 to
                    // -120; an unmeasured root has height 0, so the view does not move.
                    float height = component.getRootView().getMeasuredHeight();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(component.getRootView(), "translationY", 0.0f, -height);
                    animator.setDuration(300L);
                    // HideAnimatorListener is attached only on this branch; the branch that brings
                    // the bar back adds no listener.
                    animator.addListener(new HideAnimatorListener(component));
                    AnimationOptimizer.start(animator);
                }
            } else if (!bool.booleanValue() && this.component.getRootView().getVisibility() == View.GONE) {
                // Make the bar visible and slide it back into place
                AssetsCountBarComponent component = this.component;
                if (!PatchProxy.applyVoid(component, AssetsCountBarComponent.class, "5")) {
                    // Visibility is set before the animator starts so the view is drawn while it
                    // moves from minus its height to 0.
                    component.getRootView().setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(component.getRootView(), "translationY",
                            -(float) component.getRootView().getMeasuredHeight(), 0.0f);
                    animator.setDuration(300L);
                    AnimationOptimizer.start(animator);
                }
            }
        }
    }
}
