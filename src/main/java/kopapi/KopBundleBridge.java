/*
 * The contract between the app and the kop bundle layer, organised by biz type. It covers listing,
 * inserting and deleting installed bundles, checking for and loading updates, and preloading.
 * Asynchronous operations return RxJava Singles, while status checks return plain values directly.
 */
package kopapi;

import com.kwai.kop.model.KopPreloadSource;

import java.util.List;

import io.reactivex.Single;

import kop.bundle.BundleDefaults;
import kop.bundle.BundleFilter;
import kop.bundle.BundleInfo;
import kop.bundle.BundleLoader;
import kop.bundle.BundleRecord;
import kop.bundle.LoadOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bundles of a biz type as kop sees them. bizType is "rt", "native" or a platform name.
 */
public interface KopBundleBridge {
    boolean isLowDisk();

    boolean isInitReported();

    long getStateTime();

    boolean isPreloading();

    long getLastStateTime(boolean debug);

    @NotNull
    Single<List<BundleRecord>> listBundles(@NotNull String bizType);

    void handlePushReceived(@NotNull String pushString);

    void registerBiz(@NotNull BundleInfo bizConfig);

    boolean isMetaValid(@NotNull String dir);

    boolean isBizEmpty(@NotNull String bizType);

    /**
     * Nullable result, so callers must handle the case of no record.
     */
    @Nullable
    BundleRecord getBundle(@NotNull String bizType, @NotNull String bundleId);

    boolean hasNewerBundle(@NotNull String bizType, @NotNull String bundleId);

    boolean removeInvalidBundle(@NotNull String bizType, @NotNull BundleRecord bundleInfo);

    boolean isAppChanged(@NotNull String bizType, @NotNull String bundleId);

    @NotNull
    Single<Boolean> deleteBundles(@NotNull String bizType, @NotNull List<String> bundleIds);

    @NotNull
    Single<Boolean> insertBundles(@NotNull String bizType, @NotNull List<BundleRecord> bundleInfos);

    /**
     * Takes a hand-given url, md5 and fallback path in place of the server's update data.
     */
    @NotNull
    Single<List<BundleRecord>> mockUpdate(@NotNull String bizType, @NotNull BundleDefaults bundleInfo);

    boolean checkUpdate(boolean isAutoPreload, boolean isPullBack);

    void preload(@NotNull String bizType, boolean isForce, @NotNull KopPreloadSource preloadSource);

    /**
     * filterList may be null. Each filter's name goes into the error when the bundle fails that
     * filter.
     */
    @NotNull
    Single<BundleRecord> queryInstalledBundle(@NotNull String bizType, @NotNull String bundleId,
            @Nullable List<? extends BundleFilter> filterList);

    /**
     * loadParams carries the load mode, download priority, minimum level (-1 for none) and
     * optional filters; loaderListener may be null.
     */
    @NotNull
    Single<BundleRecord> loadBundle(@NotNull String bizType, @NotNull String bundleId, @NotNull LoadOptions loadParams,
            @Nullable BundleLoader loaderListener);
}
