package kxb.bundle.config;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

public final class BundleUpdateConfig {

    @Nullable
    @c_2("bundles")
    public final List<BundleItem> bundles;

    @c_2("updateAll")
    public final boolean updateAll;

    @Nullable
    public final List<BundleItem> getBundles() {
        return this.bundles;
    }

    /**
     * Both values are stored as given. bundles may be null, and getBundles returns it unchanged.
     */
    public BundleUpdateConfig(boolean updateAll, @Nullable List<BundleItem> bundles) {
        this.updateAll = updateAll;
        this.bundles = bundles;
    }
}
