// Stands in for the companion app auth SDK's log (see com.kwai.auth.KwaiAuthAPI).
package com.kwai.auth.utils;

import android.util.Log;

public final class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
