/*
 * Gives a fresh random id, the network label that InputUtils works out, and a way to log a custom
 * event by key and value.
 */
package util;

import android.content.Context;

import com.kwai.evmero.Evmero;

import java.util.UUID;

/**
 * Ids, network type and event sending for the SDK.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String newId() {
        // Random UUID text, new on each call.
        return UUID.randomUUID().toString();
    }

    public static String getNetType(Context context) {
        return InputUtils.getNetworkType(context);
    }

    public static void reportEvent(Context context, String key, String value, boolean realtime) {
        Evmero.getInstance().logCustomEvent(key, value, realtime);
    }
}
