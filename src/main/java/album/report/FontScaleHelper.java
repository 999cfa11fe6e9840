/*
 * Adjusts text sizes to the system font scale, read from the SDK context, and builds rounded
 * backgrounds for views. Both scaling methods round to whole values but match the scale
 * differently: scaleUpForFont reacts only to two exact values, while scaleDownForFont reacts to
 * ranges.
 */
package album.report;

import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import album2.AlbumSdk;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FontScaleHelper {
    @NotNull
    public static final FontScaleHelper INSTANCE = new FontScaleHelper();

    public final float scaleUpForFont(float size) {
        Configuration configuration = AlbumSdk.INSTANCE.getContext().getResources().getConfiguration();
        boolean isLargestScale = configuration.fontScale == 1.265625f;
        if (isLargestScale) {
            // At exactly 1.265625 a size is multiplied by 1.1556251 and rounded, so 20 becomes 23.
            // Any scale other than the two exact values leaves the size as given.
            return kotlin.math.MathKt.roundToInt(size * 1.1556251f);
        } else {
            boolean isLargeScale = configuration.fontScale == 1.125f;
            if (isLargeScale) {
                return kotlin.math.MathKt.roundToInt(size * 1.075f);
            }
            return size;
        }
    }

    public final float scaleDownForFont(float f) {
        Configuration configuration = AlbumSdk.INSTANCE.getContext().getResources().getConfiguration();
        if (configuration.fontScale >= 1.265625f) {
            // The system scale is divided out before the smaller factor is applied. For example,
            // 45 at scale 1.125 becomes 40 and then 43. Scales above 1.265625 also take this top
            // branch.
            return kotlin.math.MathKt.roundToInt((f / 1.265625f) * 1.1556251f);
        } else if (configuration.fontScale >= 1.125f) {
            return kotlin.math.MathKt.roundToInt((f / 1.125f) * 1.075f);
        } else {
            return f;
        }
    }

    public final void setRoundBackground(int color, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(8.0f));
        // A color of 0 selects the resource color, so 0 acts as the default choice rather than as
        // a fill color.
        if (color != 0) {
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable.setColor(ScreenUtils.getColorById(2131102944));
        }
        view.setBackground(gradientDrawable);
    }
}
