/*
 * Update checker that answers every check from the config given to its constructor, after clearing
 * the local record of the requested bundle.
 */
package mockupdate;

import app.bundle.cleanup.LocalStoreFactory;

import app.unzip.ApiServiceHolder;

import bundle.config.BundleConfigHolder;

import bundle.stat.BundleListener;

import kotlin.collections.CollectionsKt;

import com.kwai.kxb.PlatformType;

import java.util.concurrent.Callable;

import kds.patch.RemoteBundleConfig;
import kds.patch.RemoteBundleUpdater;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MockPlatform extends RemoteBundleUpdater {

    public final RemoteBundleConfig config;

    /**
     * The config is held as given and emitted by every check.
     */
    public MockPlatform(@NotNull PlatformType platformType, @NotNull RemoteBundleConfig bundleConfig) {
        super(platformType);
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(bundleConfig, "mConfig");
        this.config = bundleConfig;
    }

    @Override
    @NotNull
    public Single<BundleConfigHolder<RemoteBundleConfig>> checkUpdate(@NotNull final String bundleId, boolean flag, boolean otherFlag, int i, @Nullable Boolean option, @NotNull BundleListener bundleListener) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(bundleListener, "updateListener");
        // fromCallable defers the work until subscription, and each subscription repeats it: the
        // stored entry for bundleId is removed from the platform's local store, then a holder
        // listing only this.config is emitted, all on the scheduler taken from ApiServiceHolder.
        Single<BundleConfigHolder<RemoteBundleConfig>> single = Single.fromCallable(new Callable<BundleConfigHolder<RemoteBundleConfig>>() {
            @Override
            public BundleConfigHolder<RemoteBundleConfig> call() {
                LocalStoreFactory.INSTANCE.get(MockPlatform.this.getPlatformType()).removeByIds(CollectionsKt.listOf(bundleId));
                return new BundleConfigHolder<>(CollectionsKt.listOf(MockPlatform.this.config), null, 2, null);
            }
        }).subscribeOn(ApiServiceHolder.instance.getApiService());
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026cribeOn(KxbSchedulers.IO)");
        return single;
    }

    @Override
    @NotNull
    public String getName() {
        return "Mock";
    }
}
