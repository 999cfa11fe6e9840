/*
 * Reports whether the device runs Android 10 (API level 29) or later.
 */
package threadpool.monitor;

import android.os.Build;

public class VersionUtil {

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
