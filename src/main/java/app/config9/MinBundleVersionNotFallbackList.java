package app.config9;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zi2.n0_2;

public final class MinBundleVersionNotFallbackList extends n0_2<List<? extends String>> implements yi2.a_2<List<? extends String>> {
    public static final MinBundleVersionNotFallbackList INSTANCE = new MinBundleVersionNotFallbackList();

    @Override
    @NotNull
    public final List<String> invoke() {
        // Empty list when kxb_min_bundle_version_not_fallback is missing or cannot be parsed into
        // a list.
        return SwitchConfig.INSTANCE.getSwitchList("kxb_min_bundle_version_not_fallback");
    }

    public MinBundleVersionNotFallbackList() {
        super(0);
    }
}
