/*
 * Copies one Wi-Fi record into a WiFiPackage stat message, together with the connected flag
 * supplied by the caller.
 */
package app.network.wifi;

import network.WifiInfoHolder;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

public class WifiPackageFactory {
    /**
     * Null bssid, ssid and capabilities become empty strings so every string field is set;
     * frequency, level and timestamp are copied unchanged. A null wifiInfo throws.
     */
    public static ClientStat.WiFiPackage toWifiPackage(WifiInfoHolder.WifiInfo wifiInfo, boolean connected) {
        ClientStat.WiFiPackage wiFiPackage = new ClientStat.WiFiPackage();
        String bssid = wifiInfo.mBssid;
        if (bssid == null) {
            bssid = "";
        }
        wiFiPackage.bssid = bssid;
        String ssid = wifiInfo.mSsid;
        if (ssid == null) {
            ssid = "";
        }
        wiFiPackage.ssid = ssid;
        String capabilities = wifiInfo.mCapabilities;
        if (capabilities == null) {
            capabilities = "";
        }
        wiFiPackage.capabilities = capabilities;
        wiFiPackage.frequency = wifiInfo.mFrequency;
        wiFiPackage.level = wifiInfo.mLevel;
        wiFiPackage.connected = connected;
        wiFiPackage.timestamp = wifiInfo.mTimestamp;
        return wiFiPackage;
    }
}
