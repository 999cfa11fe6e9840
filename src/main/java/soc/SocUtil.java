package soc;

import android.content.Context;
import android.text.TextUtils;

import app.context.AppContextHolder;

import devicestate.SocInfo;

/**
 * The device's SoC name: the one stored for this device id (SocStore, key "soc_name:" and the id),
 * else what the device reports (SocInfo).
 */
public final class SocUtil {

    private SocUtil() {
    }

    public static String getSocName(Context context) {
        String stored = SocStore.getString(context, "soc_name:" + AppContextHolder.deviceId);
        return TextUtils.isEmpty(stored) ? SocInfo.getSocName(context) : stored;
    }
}
