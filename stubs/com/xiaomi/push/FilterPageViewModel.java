package com.xiaomi.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Stands in for the push SDK's environment helper that its logger asks at init: whether the app
 * is debuggable (from its ApplicationInfo) and whether logs are suppressed (no push-SDK switch
 * is present here, so they are not).
 */
public final class FilterPageViewModel {
    private FilterPageViewModel() {
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogSuppressed() {
        return false;
    }
}
