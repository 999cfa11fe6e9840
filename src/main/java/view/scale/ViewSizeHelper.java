/*
 * Sets both the width and the height of a view to one font-scaled size derived from
 * originalHeightDp.
 */
package view.scale;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import krn.display.FontScaleUtils;

public class ViewSizeHelper {

    public static void applyScaledHeight(@NonNull View view, int originalHeightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views without layout params are left untouched.
        if (params != null) {
            float fontScale = FontScaleUtils.isFontScaleEnabled()
                    ? FontScaleUtils.targetFontScale
                    : FontScaleUtils.fixedFontScale;

            // A non-positive configured scale falls back to the system font scale.
            if (fontScale <= 0) fontScale = FontScaleUtils.getSystemFontScale();

            // Non-positive inputs pass through unscaled; otherwise fractions are truncated, so 40
            // at scale 1.5 gives 60 and 41 gives (int) 61.5 = 61.
            int scaledWidth = originalHeightDp > 0 ? (int) (originalHeightDp * fontScale) : originalHeightDp;
            int scaledHeight = originalHeightDp > 0 ? (int) (originalHeightDp * fontScale) : originalHeightDp;

            // The params are applied only when the size changes, so a matching size skips the
            // setLayoutParams call.
            if (params.height != scaledHeight || params.width != scaledWidth) {
                params.height = scaledHeight;
                params.width = scaledWidth;
                view.setLayoutParams(params);
            }
        }
    }
}
