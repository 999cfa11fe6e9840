package theme;

import android.view.View;

/** Picks a value by the current theme: the first in dark mode, the second in light mode. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int pick(int dark, int light) {
        return ThemeHelper.isDark() ? dark : light;
    }

    /** The colour resource as resolved by the view's context (and so its theme). */
    public static int getColor(View view, int colorRes) {
        return view.getContext().getColor(colorRes);
    }
}
