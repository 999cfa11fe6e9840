package app.diffinfo;

import com.google.gson.JsonElement;
import com.kuaishou.gifshow.network.degrade.RequestTiming;

import java.util.List;
import java.util.Map;

import location.PushConfig;

/**
 * The key config KeyConfigManager hands out (getLatestConfig): the player reads the peak-traffic
 * part of its feature config, the web user agent and the error handler its base config, the
 * request params its location privacy config, and KeyConfigManager's config source the requests
 * it holds back (mRequestDegradeConfig).
 */
public class KeyConfig {

    public FeatureConfig mFeatureConfig;

    public BaseConfig mBaseConfig;

    public PushConfig pushConfig;

    /** The requests to hold back: each API path with the request timings at which it is not made. */
    public Map<String, List<RequestTiming>> mRequestDegradeConfig;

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
