/*
 * Wraps a context so that its resources and attributes resolve under a chosen theme resource.
 */
package theming;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** Contexts styled with a theme. */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    public static Context wrapContext(Context context, int themeRes) {
        return new ContextThemeWrapper(context, themeRes);
    }
}
