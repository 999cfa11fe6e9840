package app.diffinfo;

import com.google.gson.JsonElement;

/**
 * The key config KeyConfigManager hands out (getLatestConfig): the player reads the peak-traffic
 * part of its feature config.
 */
public class KeyConfig {

    public FeatureConfig mFeatureConfig;

    public static class FeatureConfig {
        public HodorResourceConfig mHodorResourceConfig;
    }

    public static class HodorResourceConfig {
        public JsonElement peakTraffic;
    }
}
