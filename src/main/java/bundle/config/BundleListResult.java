/*
 * Carries a non-null list of local bundle entries, stored as passed in, together with a download
 * task wrapper that stays null until a caller assigns it.
 */
package bundle.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bundle.cleanup.LocalBundleEntry;
import kxb.bundle.config.ResponseWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class BundleListResult {
    @Nullable
    public ResponseWrapper downloadTask;
    @NotNull
    public final List<LocalBundleEntry> bundles;

    public BundleListResult(@NotNull List<LocalBundleEntry> bundles) {
        Intrinsics.checkNotNullParameter(bundles, "bundles");
        this.bundles = bundles;
    }

    @NotNull
    public final List<LocalBundleEntry> getBundles() {
        return this.bundles;
    }
}
