package hybrid;

import androidx.annotation.Nullable;

/**
 * The config a hybrid page reports for its native page key: any of its page part, its container
 * part and its extra part may be missing.
 */
public final class HybridConfig {
    @Nullable
    private final Object pageConfig;
    @Nullable
    private final Object containerConfig;
    @Nullable
    private final Object extraConfig;

    public HybridConfig(@Nullable Object pageConfig, @Nullable Object containerConfig, @Nullable Object extraConfig) {
        this.pageConfig = pageConfig;
        this.containerConfig = containerConfig;
        this.extraConfig = extraConfig;
    }

    @Nullable
    public Object getPageConfig() {
        return pageConfig;
    }

    @Nullable
    public Object getContainerConfig() {
        return containerConfig;
    }

    @Nullable
    public Object getExtraConfig() {
        return extraConfig;
    }
}
