/*
 * Draws a pie-style progress indicator: a translucent disc with a white wedge whose sweep follows
 * the stored percent. setPercent clamps the value and asks for a redraw; onDraw fits the largest
 * centred square inside the padding and draws both shapes in it.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress drawn as a pie sector: a faint full disc with the done part (0 to 100 percent) filled
 * clockwise from the top.
 */
public class SectorProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percent;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 0x4D is about 30 percent opacity, so the track shows faintly under the sector.
        trackPaint.setColor(Color.argb(0x4D, 0xFF, 0xFF, 0xFF));
        sectorPaint.setColor(Color.WHITE);
    }

    /** Sets the done part, from 0 to 100; values outside are clamped. */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The side is the smaller free dimension, so the disc stays round; a 200 by 120 view with
        // 10 padding all round gives a side of 100, placed at left 50.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawOval(bounds, trackPaint);
        // Starting at -90 degrees puts the start at the top, and the sweep runs clockwise: 25
        // percent gives 90 degrees, and useCenter closes the arc into a wedge.
        canvas.drawArc(bounds, -90f, 360f * percent / 100f, true, sectorPaint);
    }
}
