/*
 * Spins a wrapped drawable in fixed angle steps: stepRunnable adds angleStep to angle,
 * invalidates, and reposts itself every frameDelay ms while running is set, and draw rotates the
 * canvas about the wrapped drawable's bounds center. Both setBounds overrides copy bounds onto the
 * wrapped drawable so that pivot follows this drawable. startAnimation and stopAnimation drive the
 * frames, and scheduleSelf posts through the attached Drawable Callback.
 */
package com.kwai.kcmp.core.render.android.expand.component;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 旋转指示器：包装一个 Drawable，运行时按固定角度步进旋转 Canvas 绘制它。
 * <p>
 * - 每次 draw 以 bounds 中心 rotate(angle)
 * - 通过 scheduleSelf 手动逐帧驱动，由 startAnimation / stopAnimation 控制
 */
public final class SpinnerDrawable extends Drawable implements Animatable{
    @NotNull
    public final Drawable drawable;
    public boolean running;

    @NotNull
    public final Runnable stepRunnable;

    public float angle;

    public long frameDelay;

    public float angleStep;

    public final void scheduleFrame()
    {
        scheduleSelf(stepRunnable, SystemClock.uptimeMillis() + frameDelay);
    }

    public final void startAnimation()
    {
        // Skipping when already running prevents a second frame chain, which would double the spin
        // speed.
        if (!running)
        {
            running = true;
            scheduleFrame();
        }
    }

    public final void stopAnimation()
    {
        running = false;
        // Removing the pending callback stops at once instead of waiting for the next frame to see
        // running false.
        unscheduleSelf(stepRunnable);
    }

    /** 是否在转 */
    @Override
    public boolean isRunning() {
        return running;
    }

    public SpinnerDrawable(@NotNull Drawable imageDrawable) {
        super();
        this.frameDelay      = 70L;
        this.angleStep       = 30f;
        this.angle = 0f;
        this.drawable = imageDrawable;

        this.stepRunnable = () ->
        {
            if(running)
            {
                angle += angleStep;

                // 转满一圈回到 0°
                if (angle > 360f - angleStep)
                {
                    angle = 0f;
                }
                invalidateSelf();
                scheduleFrame();
            }
        };
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Drawable d = drawable;
        Rect b = d.getBounds();
        int w = b.right - b.left;
        int h = b.bottom - b.top;
        // Restoring to this save count keeps the rotation from affecting later drawing on the
        // canvas; for bounds 0,0,48,48 the pivot is 24,24.
        int saveCount = canvas.save();
        float cx = b.left + w * 0.5f;
        float cy = b.top + h * 0.5f;
        canvas.rotate(angle, cx, cy);
        d.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        // no-op
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        // no-op
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setBounds(@NotNull Rect bounds)
    {
        super.setBounds(bounds);
        drawable.setBounds(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom)
    {
        super.setBounds(left, top, right, bottom);
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void stop() {
        // no-op
    }
}
