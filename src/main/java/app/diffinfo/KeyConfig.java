package app.diffinfo;

import com.google.gson.JsonElement;

import location.PushConfig;

/**
 * The key config KeyConfigManager hands out (getLatestConfig): the player reads the peak-traffic
 * part of its feature config, the web user agent and the error handler its base config, the
 * request params its location privacy config.
 */
public class KeyConfig {

    public FeatureConfig mFeatureConfig;

    public BaseConfig mBaseConfig;

    public PushConfig pushConfig;

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    public static class FeatureConfig {
        public HodorResourceConfig mHodorResourceConfig;
    }

    public static class HodorResourceConfig {
        public JsonElement peakTraffic;
    }
}
