/*
 * Converts dp to whole pixels using the system display density, read through DisplayHookHelper on
 * every call.
 */
package app.ui.util;

import android.content.res.Resources;

import krn.display.DisplayHookHelper;

import org.jetbrains.annotations.NotNull;

public final class DensityHelper {
    @NotNull
    public static final DensityHelper instance;

    public final int dpToPx(float dp) {
        float density = DisplayHookHelper.getDisplayMetricsHooked(Resources.getSystem()).density;
        // The cast truncates: 10 dp at density 2.75 gives 27.5, returned as 27.
        return (int) (dp * density);
    }

    static {
        DensityHelper density = new DensityHelper();
        instance = density;
    }
}
