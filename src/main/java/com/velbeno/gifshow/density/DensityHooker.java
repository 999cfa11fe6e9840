package com.velbeno.gifshow.density;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Where views read the display metrics they size text and strokes by.
 */
public final class DensityHooker {
    private DensityHooker() {
    }

    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }
}
