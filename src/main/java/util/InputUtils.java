/*
 * Reads the device's active network through one private lookup and turns it into yes-or-no
 * answers, a filter by ConnectivityManager type, or a short label. Each call looks again, so an
 * answer holds only for that moment. The same-named availability methods all forward to
 * isNetworkAvailable. It also reads the SIM state and serial through the TelephonyManager and
 * takes the host out of a url.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

/**
 * Network and SIM state of the device.
 */
public final class InputUtils {
    private InputUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context, or a missing connectivity service, counts as no network in every caller.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The active network when it is of the given ConnectivityManager type (0 is mobile), else null.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        // A network of another type gives null even when it is connected; a network of the
        // matching type is returned whether connected or not.
        return info != null && info.getType() == type ? info : null;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The network must be connected as well as Wi-Fi, so a Wi-Fi network that is still
        // connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Looks the network up again, so if it drops in between, the result is "none" instead of a
        // generation.
        return getActiveNetworkGeneration(context);
    }

    /** The mobile generation of the active network: "2g" to "5g", else "mobile" or "none". */
    public static String getActiveNetworkGeneration(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Any subtype not listed, including 0 for unknown, gives "mobile"; getNetworkType
            // reaches this for every connected network that is not Wi-Fi.
            default:
                return "mobile";
        }
    }

    public static boolean isSimReady(Context context) {
        // Unlike the network methods, this one and getSimSerialNumber need a context that is not
        // null.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** The SIM serial number, or "" when it cannot be read. */
    @SuppressWarnings("MissingPermission")
    public static String getSimSerialNumber(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String serial = manager == null ? null : manager.getSimSerialNumber();
            return serial == null ? "" : serial;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        // Gives null when the text has no host part, as for a relative path such as "a/b".
        return Uri.parse(url).getHost();
    }
}
