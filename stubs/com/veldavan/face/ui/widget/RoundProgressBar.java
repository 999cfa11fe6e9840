// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The capture page's countdown ring: an arc from the start colour to
// the gradient colour over progress / max of the circle.
package com.veldavan.face.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey full ring, then a sweep-gradient arc from startColor to gradientColor starting at
 * the top and spanning 360 * progress / max degrees; setMax keeps max at least 1 and setProgress
 * clamps into 0..max, so the division stays defined.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int startColor = Color.parseColor("#FF6A00");
    private int gradientColor = Color.parseColor("#FF2F5F");
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setGradientColor(int color) {
        gradientColor = color;
        invalidate();
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Stops the ring where it is. */
    public void stopProcess() {
        clearAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 4;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        paint.setStrokeWidth(stroke);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), startColor, gradientColor));
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
