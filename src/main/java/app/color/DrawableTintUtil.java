/*
 * Builds a color filter that tints a drawable with the color its tint list gives for the
 * drawable's current state. If either the tint or the mode is missing, no filter is built.
 */
package app.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableTintUtil {

    public static PorterDuffColorFilter createTintColorFilter(Drawable drawable, final ColorStateList tint, final PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }

        // States the tint list doesn't match fall back to transparent.
        return new PorterDuffColorFilter(tint.getColorForState(drawable.getState(), Color.TRANSPARENT), tintMode);
    }
}
