/*
 * Fills a FrameLayout with a looping Lottie animation. The animation is created, loaded and
 * started in the constructor, and played again through AnimationOptimizer.play when the view is
 * attached while visible.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class ValmeDexLoadingView extends FrameLayout {
    @NotNull
    public LottieAnimationView lottieView;

    public ValmeDexLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 drops the attribute set and bit 4 the style attribute, matching the 6 and 4
        // passed by the shorter constructors.
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        this.lottieView = lottieAnimationView;
        lottieAnimationView.setAnimation(2131755026);
        this.lottieView.setRenderMode(RenderMode.HARDWARE);
        // Loops without end after starting right away in hardware render mode.
        this.lottieView.loop(true);
        this.lottieView.playAnimation();
        // The view is added before its layout params are read, because addView is what gives a new
        // view params to edit; before that, getLayoutParams is null.
        addView(this.lottieView);
        ViewGroup.LayoutParams layoutParams = this.lottieView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.lottieView.setLayoutParams(layoutParams);
    }

    public final void startAnimation() {
        if (PatchProxy.applyVoid(this, ValmeDexLoadingView.class, "1")) {
            return;
        }
        // Playback goes through AnimationOptimizer rather than calling playAnimation directly.
        AnimationOptimizer.play(this.lottieView);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexLoadingView.class, "2")) {
            return;
        }
        super.onAttachedToWindow();
        // Only a visible view replays on attach; a hidden one relies on a later startAnimation
        // call.
        if (getVisibility() == View.VISIBLE) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexLoadingView.class, "3")) {
            return;
        }
        super.onDetachedFromWindow();
    }

    @JvmOverloads
    public ValmeDexLoadingView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexLoadingView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
