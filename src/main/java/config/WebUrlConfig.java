package config;

import app.context.AppContextHolder;

import storage.KeyValueStore;

/**
 * The debug server environment: which servers the app talks to. The test-config screens keep
 * their choices in the app's key-value store; only test-channel builds read them, so every other
 * build talks to production. Unset hosts and IPs stay empty.
 */
public final class WebUrlConfig {
    private WebUrlConfig() {
    }

    /** The stored debug value for key, or "" when unset or not a test-channel build. */
    public static String getString(String key) {
        if (!isTestEnv()) {
            return "";
        }
        return KeyValueStore.getString(key, "");
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static String getHost() {
        return getString("web_host");
    }

    public static String getCustomIp() {
        return getString("custom_ip");
    }

    public static String getValmeDexApiIDC() {
        return getString("valmedex_api_idc");
    }

    /** A test-channel build, where the debug environment settings apply. */
    public static boolean isTestEnv() {
        return AppContextHolder.get().isTestChannel();
    }

    public static boolean isRelease() {
        return !isTestEnv();
    }

    public static boolean isStaging() {
        return isTestEnv() && KeyValueStore.getBoolean("enable_staging", false);
    }

    public static boolean isTest() {
        return isTestEnv() && KeyValueStore.getBoolean("enable_test", false);
    }

    /** Production: neither staging, test nor PRT is chosen. */
    public static boolean isProdEnv() {
        return !isStaging() && !isTest()
                && !(isTestEnv() && KeyValueStore.getBoolean("enable_prt", false));
    }
}
