package sdk;

import device.DeviceUtils;

/**
 * The device id (did) and the tag saying where it came from.
 */
public final class DidInfo {
    private static final DidInfo INSTANCE = new DidInfo();

    public volatile String didTag = "";

    private DidInfo() {
    }

    public static DidInfo getInstance() {
        return INSTANCE;
    }

    public String getDid() {
        return DeviceUtils.getDeviceId();
    }

    public String getDidTag() {
        return didTag;
    }
}
