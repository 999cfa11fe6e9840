// Stands in for the entry of the device-risk SDK (com.kuaishou.weapon), which no registry
// serves; its collection runs in native code that is not part of this build. Every call is
// accepted and nothing is collected or sent.
package com.kuaishou.weapon.i;

import android.content.Context;
import android.view.MotionEvent;

import org.json.JSONObject;

public final class WeaponHI {

    private WeaponHI() {
    }

    public static void init(Context context, String appId, String appKey, boolean agreed,
            long pollIntervalMillis, long maxWaitMillis, int flags) {
    }

    public static void i(String appId, String appKey) {
    }

    /** Registers the SDK's callbacks. */
    public static void rc(WeaponN callbacks) {
    }

    /** Applies the SDK's remote config. */
    public static void setC(JSONObject config) {
    }

    /** Reports a trigger point (login, network change, ...). */
    public static void t(int point) {
    }

    public static void setM(MotionEvent event) {
    }

    public static void recordJSScene(String scene) {
    }

    /** Records the page the user has opened. */
    public static void recordPage(String pageName) {
    }

    public static void rs() {
    }

    public static void ars() {
    }
}
