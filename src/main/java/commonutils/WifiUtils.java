/*
 * Reads the current Wi-Fi connection through WifiManager into a ConnectionInfo. Both of its fields
 * start as empty strings and stay empty when there is no manager or no connection info.
 */
package commonutils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The Wi-Fi network the device is on. */
public final class WifiUtils {
    private WifiUtils() {
    }

    /** The network's name (without quotes) and access point; empty when there is none. */
    @SuppressWarnings("deprecation")
    public static ConnectionInfo getConnectionInfo(Context context) {
        ConnectionInfo info = new ConnectionInfo();
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifi = manager == null ? null : manager.getConnectionInfo();
        if (wifi != null) {
            String ssid = wifi.getSSID();
            // The platform reports an unknown network as UNKNOWN_SSID and wraps a known name in
            // double quotes, so "\"Home\"" becomes Home.
            info.mSsid = ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid) ? "" : ssid.replace("\"", "");
            // This fixed address is treated like a missing one and gives an empty mBssid.
            info.mBssid = wifi.getBSSID() == null || "02:00:00:00:00:00".equals(wifi.getBSSID()) ? "" : wifi.getBSSID();
        }
        return info;
    }

    public static class ConnectionInfo {
        public String mSsid = "";
        public String mBssid = "";
    }
}
