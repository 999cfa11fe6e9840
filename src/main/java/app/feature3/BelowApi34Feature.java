/*
 * Feature marker that FeatureFactory registers only when the device runs below API 34
 * (UPSIDE_DOWN_CAKE).
 */
package app.feature3;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class BelowApi34Feature implements Quirk {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
}
