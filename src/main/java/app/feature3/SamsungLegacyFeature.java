/*
 * Registered only when the device brand equals the string in the check, ignoring case, and the API
 * level is below 29 (Q).
 */
package app.feature3;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class SamsungLegacyFeature implements Quirk {
    public static boolean isSupported() {
        return "Samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
