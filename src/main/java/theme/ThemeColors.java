package theme;

/** Picks a value by the current theme: the first in dark mode, the second in light mode. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int pick(int dark, int light) {
        return ThemeHelper.isDark() ? dark : light;
    }
}
