package app.config9;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MultiVersionConfig {

    @qj.c_2("cache_duration")
    public final long duration;

    @qj.c_2("bundle_id_list")
    @Nullable
    public final List<String> bundleIds;

    /**
     * Duration 0 and null bundleIds stand for any key the parsed switch JSON does not contain.
     */
    public MultiVersionConfig() {
        duration = 0L;
        bundleIds = null;
    }
}
