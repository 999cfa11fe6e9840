package kxb.storage;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.model.DownloadPriority;

import bundle.config.BundleListResult;
import bundle.stat.BundleListener;

import io.reactivex.Single;

import kds.patch.RemoteBundleUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The platform's bundles as the update interface has them: a request installs what is new and
 * hands back the installed records.
 */
public final class RemoteStore {
    @NotNull
    public final RemoteBundleUpdater updater;

    public RemoteStore(@NotNull PlatformType platformType) {
        this.updater = new RemoteBundleUpdater(platformType);
    }

    /**
     * bundleId "" requests every bundle of the platform; use3in1 asks for all platforms in one
     * request. minBundleVersion -1 sets no minimum, and a null fallbackEnabled leaves the choice to
     * the switch config.
     */
    @NotNull
    public final Single<BundleListResult> requestBundle(@NotNull String bundleId, @NotNull DownloadPriority priority,
            boolean isPreload, boolean use3in1, int minBundleVersion, @Nullable Boolean fallbackEnabled,
            @Nullable BundleListener listener) {
        return this.updater.update(bundleId, priority, isPreload, use3in1, minBundleVersion, fallbackEnabled, listener);
    }
}
