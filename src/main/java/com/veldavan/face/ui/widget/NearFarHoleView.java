/*
 * Draws an oval hole mask and a rotating gradient ring around it, on top of CircleHoleView.
 * createMask1 places and sizes the hole from widthAttr, ratio and the stroke width, stores it in
 * holeRectF and returns a white oval on a bitmap the size of the view. drawStroke later reads
 * holeRectF to draw the ring just outside the hole. Each drawStroke call moves startAngle on by
 * one degree and asks for another draw, so the gradient keeps turning. setStokeStyle should run
 * before setWidthAttr, because setWidthAttr subtracts the stroke width at the time it is called.
 */
package com.veldavan.face.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

public class NearFarHoleView extends CircleHoleView {
    public RectF holeRectF;
    public float ratio = 1.0f;
    public Paint strokePaint;
    public int strokeWidth = 0;
    public SweepGradient strokeGradient;
    /**
     * Rotation in degrees for the gradient and the arc start; it goes up by one on each drawStroke
     * call.
     */
    public int startAngle = 1;
    /**
     * Sweep colours, with the background colour first and then the data colour; setStokeStyle
     * fills them.
     */
    public int[] strokeColorSweep = new int[2];
    /**
     * Last hole centre used to build strokeGradient; when the centre changes, the gradient is
     * rebuilt.
     */
    public float strokeCenterX = 0;
    public float strokeCenterY = 0;

    public float getHeightAttr() {
        return heightAttr;
    }

    public float getWidthAttr() {
        return widthAttr;
    }

    public final void initStokePaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
        // SRC_ATOP keeps the stroke only where the layer beneath already has pixels.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    public Bitmap createMask1() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas1 = new Canvas(bitmap);
        /*外部填充图形 新建画笔*/
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        /*指定画笔颜色*/
        paint.setColor(Color.WHITE);
        /*获取控件的宽度*/
        float width = getWidth();
        /*获取控件的高度*/
        float height = getHeight();
        /*左侧位置（-1时取0，水平居中时按宽度居中）*/
        float left = leftAttr > -1 ? leftAttr : 0;
        if (holeHCenter) {
            if ((left = width / 2 - widthAttr / 2) < 0) {
                left = 0;
            }
        }
        // strokeWidth / 2 is integer division, so a stroke width of 5 keeps a margin of at least 2
        // pixels for the outer half of the ring.
        if (left < strokeWidth / 2) {
            left = strokeWidth / 2;
        }
        /*顶部位置，垂直居中*/
        heightAttr = widthAttr * ratio;
        float top = height / 2 - heightAttr / 2;
        if (top < strokeWidth / 2) {
            top = strokeWidth / 2;
        }
        /*确定一个矩形范围（接受外部矩形宽度，-1为控件宽度） 右侧位置*/
        float right = widthAttr > -1 ? (left + widthAttr) : width;
        /* 控件底部位置 */
        heightAttr = widthAttr * ratio;
        float bottom = heightAttr > -1 ? (top + heightAttr) : width + top;
        /*底部留出半个描边宽度，不超出控件*/
        if (bottom + strokeWidth / 2 > getHeight()) {
            bottom = getHeight() - strokeWidth / 2;
        }
        /*记录镂空区域*/
        holeRectF = new RectF(left, top, right, bottom);
        /*第二个参数画笔*/
        canvas1.drawOval(holeRectF, paint);
        return bitmap;
    }

    public void setRatio(float ratio1) {
        ratio = ratio1;
    }

    @Override
    public CircleHoleView setWidthAttr(float widthAttr) {
        // Uses strokeWidth as it is at this call, so 300 with a stroke of 20 stores 280; a later
        // setStokeStyle does not adjust it.
        this.widthAttr = widthAttr - strokeWidth;
        return this;
    }

    @Override
    public void drawStroke(Canvas canvas) {
        // There is nothing to outline until createMask1 has set the hole.
        if (null == holeRectF)
            return;
        // Grows the rectangle by half the stroke on each side so the ring's inner edge sits on the
        // hole outline.
        RectF rectF = new RectF(holeRectF.left - strokeWidth / 2, holeRectF.top - strokeWidth / 2, holeRectF.right + strokeWidth / 2, holeRectF.bottom + strokeWidth / 2);
        if (strokeCenterX != (holeRectF.left + holeRectF.right) / 2 || strokeCenterY != (holeRectF.top + holeRectF.bottom) / 2) {
            strokeCenterX = (holeRectF.left + holeRectF.right) / 2;
            strokeCenterY = (holeRectF.top + holeRectF.bottom) / 2;
            strokeGradient = new SweepGradient(strokeCenterX, (holeRectF.top + holeRectF.bottom) / 2, strokeColorSweep, null);
        }
        if (null == strokeGradient) return;
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle % 360, (holeRectF.left + holeRectF.right) / 2, (holeRectF.top + holeRectF.bottom) / 2);
        strokeGradient.setLocalMatrix(matrix);
        strokePaint.setShader(strokeGradient);
        // A 360-degree sweep draws the whole oval; its start angle turns together with the rotated
        // gradient.
        canvas.drawArc(rectF, (startAngle + 2) % 360, 360, false, strokePaint);
        startAngle++;
        // Asks for the next frame at once, which is what keeps the rotation going.
        postInvalidateDelayed(0);

    }

    public NearFarHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStokePaint();
    }

    public void setStokeStyle(int strokeWidth, int dataColor, int backGroundColor) {
        this.strokeWidth = strokeWidth;
        strokeColorSweep[0] = backGroundColor;
        strokeColorSweep[1] = dataColor;
        strokePaint.setColor(dataColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }
}
