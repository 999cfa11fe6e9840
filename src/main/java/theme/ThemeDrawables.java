/*
 * Loads a drawable and tints it with a colour resource, giving null when there is no context or
 * the resource yields no drawable.
 */
package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** A drawable tinted with a colour resource, for icons that follow the theme. */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    @Nullable
    public static Drawable get(@Nullable Context context, int drawableRes, int colorRes) {
        if (context == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource. wrap lets DrawableCompat tint it on older API levels.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
