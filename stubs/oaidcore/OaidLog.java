// Stands in for the log of the device-id SDK's core (oaidcore), which no registry serves: writes
// to the Android log under the SDK's tag.
package oaidcore;

import android.util.Log;

public final class OaidLog {
    private static final String TAG = "OaidHelper";

    private OaidLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
