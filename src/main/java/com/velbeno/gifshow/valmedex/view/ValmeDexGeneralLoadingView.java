/*
 * Builds a loading indicator from an image and a text label stacked in a FrameLayout, with the
 * image spun by an endlessly repeating rotation animator. The constructor creates the animator but
 * does not start it; callers start it with startAnimation and pause it with pauseAnimation, and
 * detaching from the window also pauses it. Each public method first asks PatchProxy whether it
 * handles the call and returns early if so.
 */
package com.velbeno.gifshow.valmedex.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexGeneralLoadingView extends FrameLayout {
    public ImageView loadingImage;
    public ObjectAnimator rotateAnimator;
    public TextView loadingText;

    public ValmeDexGeneralLoadingView(@NotNull Context context) {
        this(context, null, 0);
    }

    public ValmeDexGeneralLoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValmeDexGeneralLoadingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.loadingImage = new ImageView(context);
        loadingImage.setImageResource(2131232459);


        addView(loadingImage);
        // 设置图片旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f);
        // A 2000 ms cycle turns the image 180 degrees per second, and RESTART jumps from 360 back
        // to 0, the same visible angle, so the spin shows no seam.
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);

        loadingText = new TextView(context);
        loadingText.setText("");
        loadingText.setTextColor(context.getResources().getColor(2131102787));
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        addView(loadingText);
        // Children added without layout params fill the FrameLayout, so centering the text gravity
        // places the label in the middle of the view, drawn on top of the image added earlier.
        loadingText.setGravity(Gravity.CENTER);
    }

    public final void setLoadingDrawableResource(int resourceId) {
        if (PatchProxy.applyVoidInt(ValmeDexGeneralLoadingView.class, "1", this, resourceId)) {
            return;
        }
        loadingImage.setImageResource(resourceId);
    }

    public final void startAnimation() {
        if (PatchProxy.applyVoid(this, ValmeDexGeneralLoadingView.class, "2")) {
            return;
        }
        AnimationOptimizer.startAnimator(rotateAnimator);
    }

    public final void pauseAnimation() {
        if (PatchProxy.applyVoid(this, ValmeDexGeneralLoadingView.class, "3")) {
            return;
        }
        rotateAnimator.pause();
    }

    public final void setText(@NotNull String text) {
        if (PatchProxy.applyVoidOneRefs(text, this, ValmeDexGeneralLoadingView.class, "4")) {
            return;
        }
        loadingText.setText(text);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexGeneralLoadingView.class, "5")) {
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexGeneralLoadingView.class, "6")) {
            return;
        }
        super.onDetachedFromWindow();
        // Pausing here stops the endless animator while the view is off screen; onAttachedToWindow
        // does not resume it, so startAnimation must be called again after reattaching.
        rotateAnimator.pause();
    }
}
