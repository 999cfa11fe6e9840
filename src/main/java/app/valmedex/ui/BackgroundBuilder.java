package app.valmedex.ui;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/**
 * Describes a rounded-rectangle background for ViewClickBinder: fill colour, corner radii and an
 * optional stroke. Lengths are in dp.
 */
public class BackgroundBuilder {

    public int color;
    public float radiusX;
    public float radiusY;
    public float strokeWidth;
    public int strokeColor;
    /** Space across and down between the background's edge and the view's content. */
    public float marginX;
    public float marginY;

    public void setColor(int color) {
        this.color = color;
    }

    /** The same radius across and down every corner. */
    public void setCornerRadius(float radius) {
        radiusX = radius;
        radiusY = radius;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public GradientDrawable build(Resources resources) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        float rx = dp(resources, radiusX);
        float ry = dp(resources, radiusY);
        drawable.setCornerRadii(new float[] {rx, ry, rx, ry, rx, ry, rx, ry});
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(dp(resources, strokeWidth)), strokeColor);
        }
        if (marginX > 0 || marginY > 0) {
            int mx = Math.round(dp(resources, marginX));
            int my = Math.round(dp(resources, marginY));
            drawable.setPadding(mx, my, mx, my);
        }
        return drawable;
    }

    private static float dp(Resources resources, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }
}
