/*
 * Holds the drawing settings for one chart axis: its list of axis values, visible and enabled
 * flags, line, grid and label colors and widths, label text size and typeface, and four label
 * paddings. Every field is public, so callers can set any of them directly. Some also have setters
 * that return this so calls can be chained, as in new
 * AxisStyle(vals).setLineColor(c).setPaddingTop(4f). Colors default to light gray, widths to 1 and
 * text size to 12.
 */
package app.chart2;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class AxisStyle {
    public List<AxisValue> values = new ArrayList<AxisValue>();
    public boolean visible = true;
    public int lineColor = Color.LTGRAY;
    public int textSize = 12;
    public int labelColor = Color.LTGRAY;
    public float lineWidth = 1f;
    public int gridColor = Color.LTGRAY;
    public float gridWidth = 1f;
    public boolean enabled = true;

    public float labelPaddingLeft;
    public float labelPaddingTop;
    public float labelPaddingRight;
    public float labelPaddingBottom;

    public Typeface typeface;

    /**
     * Replaces the default empty list with the caller's list, which is stored as is, not copied.
     * Passing null makes getValues return null.
     */
    public AxisStyle(List<AxisValue> values) {
        this.values = values;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The four paddings start at 0f because their fields have no initializer.
     */
    public float getPaddingLeft() {
        return labelPaddingLeft;
    }

    public float getPaddingTop() {
        return labelPaddingTop;
    }

    public float getPaddingRight() {
        return labelPaddingRight;
    }

    public float getPaddingBottom() {
        return labelPaddingBottom;
    }

    public AxisStyle setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }

    public AxisStyle setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public AxisStyle setPaddingLeft(float labelPaddingLeft) {
        this.labelPaddingLeft = labelPaddingLeft;
        return this;
    }

    public AxisStyle setPaddingTop(float labelPaddingTop) {
        this.labelPaddingTop = labelPaddingTop;
        return this;
    }

    public AxisStyle setPaddingRight(float labelPaddingRight) {
        this.labelPaddingRight = labelPaddingRight;
        return this;
    }

    public AxisStyle setPaddingBottom(float labelPaddingBottom) {
        this.labelPaddingBottom = labelPaddingBottom;
        return this;
    }

    public AxisStyle setLineColor(int color) {
        this.lineColor = color;
        return this;
    }
}
