/*
 * Lists which bundles to update for one platform, or sets updateAll, which stands apart from the
 * list; both are fixed at construction.
 */
package kxb.bundle.config;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class BundleUpdateConfig {

    @Nullable
    @SerializedName("bundles")
    public final List<BundleItem> bundles;

    @SerializedName("updateAll")
    public final boolean updateAll;

    @Nullable
    public final List<BundleItem> getBundles() {
        return this.bundles;
    }

    public BundleUpdateConfig(boolean updateAll, @Nullable List<BundleItem> bundles) {
        this.updateAll = updateAll;
        this.bundles = bundles;
    }
}
