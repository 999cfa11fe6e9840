/*
 * Exposes one shared BundleManager object that implements KopBundleBridge but holds no bundle
 * logic of its own. Each bridge method null-checks its non-null parameters with Intrinsics, then
 * forwards the call unchanged to getDelegate() and returns the delegate's result, including RxJava
 * Single values, as is. The delegate comes from the lazy impl$delegate, so the first bridge call
 * runs ConfigProvider and later calls reuse the cached object. A second lazy value,
 * enabled$delegate, runs EnabledChecker to ask a RaldeLio service from ServiceLocator whether the
 * feature is on, and treats a missing service or any thrown error as off.
 */
package app.bundle;

import kopapi.KopBundleBridge;

import com.kwai.kop.model.KopPreloadSource;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kop.bundle.BundleDefaults;
import kop.bundle.BundleFilter;
import kop.bundle.BundleInfo;
import kop.bundle.BundleLoader;
import kop.bundle.BundleRecord;
import kop.bundle.LoadOptions;
import kop.kxb.bridge.ObviLioManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import service.ServiceLocator;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * BundleManagerSingleton.
 */
public final class BundleManager implements KopBundleBridge {

    /**
     * Shared instance; it holds no state of its own, and every KopBundleBridge call goes through
     * getDelegate().
     */
    public static final BundleManager instance = new BundleManager();
    /**
     * LazyKt.lazy defaults to synchronized mode, so EnabledChecker runs at most once, on the first
     * getValue(), and its boxed Boolean is cached from then on, even when it is false.
     */
    @NotNull
    public static final Lazy enabled$delegate = LazyKt.lazy(EnabledChecker.INSTANCE);
    /**
     * Uses the same synchronized caching; getDelegate() reads this value and casts it to
     * KopBundleBridge on every call.
     */
    public static final Lazy impl$delegate = LazyKt.lazy(ConfigProvider.INSTANCE);

    @Override
    public boolean isLowDisk() {
        return getDelegate().isLowDisk();
    }

    @Override
    public boolean isInitReported() {
        return getDelegate().isInitReported();
    }

    @Override
    public long getStateTime() {
        return getDelegate().getStateTime();
    }

    @Override
    public boolean isPreloading() {
        return getDelegate().isPreloading();
    }

    @Override
    public void handlePushReceived(@NotNull String pushString) {
        // checkNotNullParameter throws an exception naming the parameter, here "pushString",
        // before the delegate is touched, so a null passed from Java fails in this class rather
        // than inside the delegate.
        Intrinsics.checkNotNullParameter(pushString, "pushString");
        getDelegate().handlePushReceived(pushString);
    }

    @Override
    public void registerBiz(@NotNull BundleInfo bizConfig) {
        Intrinsics.checkNotNullParameter(bizConfig, "bizConfig");
        getDelegate().registerBiz(bizConfig);
    }

    @Override
    @NotNull
    public Single<List<BundleRecord>> listBundles(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        return getDelegate().listBundles(bizType);
    }

    @Override
    public boolean isMetaValid(@NotNull String dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        return getDelegate().isMetaValid(dir);
    }

    @Override
    public boolean isBizEmpty(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        return getDelegate().isBizEmpty(bizType);
    }

    @Override
    public long getLastStateTime(boolean debug) {
        // The debug flag is passed through untouched; any meaning it has is decided by the
        // delegate.
        return getDelegate().getLastStateTime(debug);
    }

    @Override
    @Nullable
    public BundleRecord getBundle(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        return getDelegate().getBundle(bizType, bundleId);
    }

    @Override
    public boolean hasNewerBundle(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        return getDelegate().hasNewerBundle(bizType, bundleId);
    }

    @Override
    public boolean removeInvalidBundle(@NotNull String bizType, @NotNull BundleRecord bundleInfo) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
        return getDelegate().removeInvalidBundle(bizType, bundleInfo);
    }

    @Override
    @NotNull
    public Single<List<BundleRecord>> mockUpdate(@NotNull String bizType, @NotNull BundleDefaults bundleInfo) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
        return getDelegate().mockUpdate(bizType, bundleInfo);
    }

    @Override
    public boolean isAppChanged(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        return getDelegate().isAppChanged(bizType, bundleId);
    }

    @Override
    @NotNull
    public Single<Boolean> insertBundles(@NotNull String bizType, @NotNull List<BundleRecord> bundleInfos) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleInfos, "bundleInfos");
        return getDelegate().insertBundles(bizType, bundleInfos);
    }

    @Override
    @NotNull
    public Single<Boolean> deleteBundles(@NotNull String bizType, @NotNull List<String> bundleIds) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleIds, "bundleIds");
        return getDelegate().deleteBundles(bizType, bundleIds);
    }

    @Override
    public boolean checkUpdate(boolean isAutoPreload, boolean isPullBack) {
        return getDelegate().checkUpdate(isAutoPreload, isPullBack);
    }

    @Override
    public void preload(@NotNull String bizType, boolean isForce, @NotNull KopPreloadSource preloadSource) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(preloadSource, "preloadSource");
        getDelegate().preload(bizType, isForce, preloadSource);
    }

    /**
     * Only bizType and bundleId are checked; the nullable filter list may be null and is forwarded
     * as given.
     */
    @Override
    @NotNull
    public Single<BundleRecord> queryInstalledBundle(@NotNull String bizType, @NotNull String bundleId, @Nullable List<? extends BundleFilter> list) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        return getDelegate().queryInstalledBundle(bizType, bundleId, list);
    }

    /**
     * The nullable loader is not checked and reaches the delegate even when it is null, while
     * loadParams must be non-null.
     */
    @Override
    @NotNull
    public Single<BundleRecord> loadBundle(@NotNull String bizType, @NotNull String bundleId, @NotNull LoadOptions loadParams, @Nullable BundleLoader loader) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(loadParams, "loadParams");
        return getDelegate().loadBundle(bizType, bundleId, loadParams, loader);
    }

    /**
     * Every KopBundleBridge method in this class forwards here. The delegate is always
     * ObviLioManager.INSTANCE, as supplied by ConfigProvider.
     */
    public final KopBundleBridge getDelegate() {
        // The first call runs ConfigProvider.invoke through the lazy holder. The cast is needed
        // because the field is a raw Lazy, and it would throw ClassCastException if the supplied
        // object did not implement KopBundleBridge.
        return (KopBundleBridge) impl$delegate.getValue();
    }

    /**
     * A zero-argument Kotlin function object that serves as the initializer for enabled$delegate.
     */
    public static final class EnabledChecker extends Lambda implements Function0 {
        public static final EnabledChecker INSTANCE = new EnabledChecker();

        @Override
        public Object invoke() {
            // The primitive result of computeEnabled is autoboxed to a Boolean, because invoke
            // returns Object.
            return computeEnabled();
        }

        public final boolean computeEnabled() {
            try {
                // Looks the service up by its numeric key and casts it to RaldeLio; a service of
                // another type throws ClassCastException, which the catch below turns into false.
                RaldeLio raldeLio = (RaldeLio) ServiceLocator.getService(1862748690);
                // A null service short-circuits to false without calling isEnabled.
                return raldeLio != null && raldeLio.isEnabled();
            } catch (Throwable th) {
                // Any Throwable, whether from the lookup, the cast or isEnabled, gives false, so
                // the lazy value always gets set.
                return false;
            }
        }

        public EnabledChecker() {
            // super(0) records arity zero for the Kotlin Lambda base class.
            super(0);
        }
    }

    /**
     * Always returns the shared ObviLioManager instance and never builds a new one.
     */
    public static final class ConfigProvider extends Lambda<ObviLioManager> implements Function0<ObviLioManager> {
        /**
         * Single shared initializer instance passed to LazyKt.lazy for impl$delegate.
         */
        public static final ConfigProvider INSTANCE = new ConfigProvider();

        @Override
        @NotNull
        public final ObviLioManager invoke() {
            return ObviLioManager.INSTANCE;
        }

        public ConfigProvider() {
            super(0);
        }
    }
}
