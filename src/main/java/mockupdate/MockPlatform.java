package mockupdate;

import app.bundle.cleanup.LocalStoreFactory;

import app.unzip.ApiServiceHolder;

import bundle.config.BundleConfigHolder;

import bundle.stat.BundleListener;

import ci2.v_2;

import com.kwai.kxb.PlatformType;

import java.util.concurrent.Callable;

import kds.patch.BundleConfig;
import kds.patch.RemoteBundleUpdater;

import mh2.a0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Update source named "Mock" that answers every request with the config given at construction
 * instead of a fetched one.
 */
public final class MockPlatform extends RemoteBundleUpdater {

    public final BundleConfig config;

    public MockPlatform(@NotNull PlatformType platformType, @NotNull BundleConfig bundleConfig) {
        super(platformType);
        l0_2.p(platformType, "platformType");
        l0_2.p(bundleConfig, "mConfig");
        this.config = bundleConfig;
    }

    @Override
    @NotNull
    public a0_2<BundleConfigHolder<BundleConfig>> requestUpdate(@NotNull final String bundleId, boolean flag, boolean otherFlag, int i, @Nullable Boolean option, @NotNull BundleListener bundleListener) {
        l0_2.p(bundleId, "bundleId");
        l0_2.p(bundleListener, "updateListener");
        a0_2<BundleConfigHolder<BundleConfig>> single = a0_2.n(new Callable<BundleConfigHolder<BundleConfig>>() {
            @Override
            public BundleConfigHolder<BundleConfig> call() {
                // Removes the local store entry for bundleId on this updater's platform before
                // handing back the fixed config.
                LocalStoreFactory.Companion.get(MockPlatform.this.getPlatform()).remove(v_2.k(bundleId));
                // Every bundleId gets a holder built from the same config object.
                return new BundleConfigHolder<>(v_2.k(MockPlatform.this.config), null, 2, null);
            }
        }).x(ApiServiceHolder.INSTANCE.getApiService());
        l0_2.o(single, "Single.fromCallable {\n  \u2026cribeOn(KxbSchedulers.IO)");
        return single;
    }

    @Override
    @NotNull
    public String getName() {
        return "Mock";
    }
}
