package sdk;

import util.AppInfo;

/**
 * Settings the host app hands to the SDK.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    /** Id of the network stack, sent with each event. */
    public static String aegonId = "";

    private volatile AppInfo appInfo;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /** Null until the host app sets it. */
    public AppInfo getAppInfo() {
        return appInfo;
    }
}
