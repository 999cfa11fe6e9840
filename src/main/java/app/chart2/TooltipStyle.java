/*
 * Holds tooltip drawing settings: visible and enabled flags, yellow fill, black text, a stroke
 * width of 1 and a corner radius of 3.
 */
package app.chart2;

import android.graphics.Color;

public class TooltipStyle {
    public boolean visible = true;
    public boolean enabled = true;
    public int fillColor = Color.YELLOW;
    public float strokeWidth = 1f;
    public float cornerRadius = 3f;
    public int textColor = Color.BLACK;

    public int getTextColor() {
        return textColor;
    }

    public boolean isVisible() {
        return visible;
    }
}
