package theming;

import android.content.Context;

/** Colour resources as a theme shows them. */
public final class ThemeColorUtil {
    private ThemeColorUtil() {
    }

    /** The colour under the given theme; theme 0 reads it under the context's own theme. */
    public static int getColor(Context context, int colorRes, int themeRes) {
        Context themed = themeRes != 0 ? ThemeUtil.wrapContext(context, themeRes) : context;
        return themed.getColor(colorRes);
    }
}
