/*
 * Gson model of the multi-version cache switch: cache_duration maps to duration and bundle_id_list
 * to bundleIds.
 */
package app.config9;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MultiVersionConfig {

    @com.google.gson.annotations.SerializedName("cache_duration")
    public final long duration;

    @com.google.gson.annotations.SerializedName("bundle_id_list")
    @Nullable
    public final List<String> bundleIds;

    /**
     * Gson starts from these values of 0 and null, so they remain for fields absent from the JSON.
     */
    public MultiVersionConfig() {
        duration = 0L;
        bundleIds = null;
    }
}
