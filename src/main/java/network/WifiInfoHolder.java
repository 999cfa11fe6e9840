package network;

/**
 * Holder of the Wi-Fi scan record type that the Wi-Fi stat package is built from.
 */
public final class WifiInfoHolder {
    private WifiInfoHolder() {
    }

    /** One access point as a scan saw it; the strings may be null when the scan left them out. */
    public static class WifiInfo {
        public String mBssid;
        public String mSsid;
        public String mCapabilities;
        public int mFrequency;
        public int mLevel;
        public long mTimestamp;
    }
}
