package com.veldavan.face.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Covers the view with the back color except for an oval hole that the camera preview shows
 * through. The hole is widthAttr by heightAttr at the top of the view; leftAttr places it
 * (-1 gives 0) unless holeHCenter centres it. A width or height of -1 takes the view's width.
 * Subclasses shape the hole in createMask1 and draw over the cover in drawStroke.
 */
public class CircleHoleView extends View {
    public float leftAttr = -1;
    public float widthAttr = -1;
    public float heightAttr = -1;
    public boolean holeHCenter = true;
    public int backColor = Color.WHITE;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleHoleView setWidthAttr(float widthAttr) {
        this.widthAttr = widthAttr;
        return this;
    }

    public CircleHoleView setHeightAttr(float heightAttr) {
        this.heightAttr = heightAttr;
        return this;
    }

    public void changeBackColor(int color) {
        backColor = color;
        invalidate();
    }

    /**
     * The hole's shape: opaque where the cover is cut away.
     */
    public Bitmap createMask1() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        float width = getWidth();
        float left = leftAttr > -1 ? leftAttr : 0;
        if (holeHCenter) {
            left = Math.max(0, width / 2 - (widthAttr > -1 ? widthAttr : width) / 2);
        }
        // at the top of the scan frame, where the page puts the countdown ring (width x width)
        float top = 0;
        float right = widthAttr > -1 ? left + widthAttr : width;
        float bottom = heightAttr > -1 ? top + heightAttr : width + top;
        canvas.drawOval(new RectF(left, top, right, bottom), paint);
        return bitmap;
    }

    public void drawStroke(Canvas canvas) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas coverCanvas = new Canvas(cover);
        coverCanvas.drawColor(backColor);
        Bitmap mask = createMask1();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        coverCanvas.drawBitmap(mask, 0, 0, maskPaint);
        maskPaint.setXfermode(null);
        canvas.drawBitmap(cover, 0, 0, null);
        mask.recycle();
        cover.recycle();
        drawStroke(canvas);
    }
}
