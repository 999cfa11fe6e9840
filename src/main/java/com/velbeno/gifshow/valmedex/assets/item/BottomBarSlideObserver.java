/*
 * Slides the manager bottom bar out of view or back in response to a Boolean. The root view's tag
 * holds the current state, so each transition starts only from the opposite state.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.Observer;

import telronia.BottomBarHideListener;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class BottomBarSlideObserver<T> implements Observer {
    public final RalviRiaManagerBottomBar bar;

    public BottomBarSlideObserver(RalviRiaManagerBottomBar ralviRiaManagerBottomBar) {
        this.bar = ralviRiaManagerBottomBar;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(bool, this, BottomBarSlideObserver.class, "1")) {
            return;
        }
        Object tag = this.bar.getRootView().getTag();
        // TRUE acts only while the tag is "show" and FALSE only while it is "hide"; a repeated
        // value, or any other tag including none, leaves the bar alone.
        if (bool.booleanValue() && Intrinsics.areEqual(tag, "show")) {
            RalviRiaManagerBottomBar bar = this.bar;
            if (!PatchProxy.applyVoid(bar, RalviRiaManagerBottomBar.class, "9")) {
                // Slide the bar down by its own height
                float height = bar.getRootView().getMeasuredHeight();
                // The tag flips before the 300 ms animation starts, so a second TRUE arriving
                // mid-slide is ignored.
                bar.getRootView().setTag("hide");
                // For a 120 px bar, translationY runs from 0 to 120, moving the bar fully below
                // its resting place.
                ObjectAnimator animator = ObjectAnimator.ofFloat(bar.getRootView(), "translationY", 0.0F, height);
                animator.setDuration(300L);
                animator.addUpdateListener(new BottomBarHideListener(height, bar));
                AnimationOptimizer.start(animator);
            }
        } else if (!bool.booleanValue() && Intrinsics.areEqual(tag, "hide")) {
            RalviRiaManagerBottomBar bar = this.bar;
            if (!PatchProxy.applyVoid(bar, RalviRiaManagerBottomBar.class, "10")) {
                // Made visible before the slide starts so the bar is drawn during its return from
                // its measured height to 0.
                bar.getRootView().setVisibility(View.VISIBLE);
                bar.getRootView().setTag("show");
                ObjectAnimator animator = ObjectAnimator.ofFloat(bar.getRootView(), "translationY",
                        bar.getRootView().getMeasuredHeight(), 0.0F);
                animator.setDuration(300L);
                AnimationOptimizer.start(animator);
            }
        }
    }
}
