/*
 * Holds one bundle setup: an optional provider of bundle items, a required check that decides
 * whether an installed bundle is usable, an optional consumer of bundle lists and an optional
 * change listener. The no-argument constructor builds a config where every part is null except the
 * check, which defaults to NonEmptyBundleCheck.
 */
package bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * bundle配置项
 */
public final class BundleConfig {

    @Nullable
    public final BundleProvider listProvider;

    @NotNull
    public final BundleFilter bundleCheck;

    @Nullable
    public final BundleConsumer listener;

    @Nullable
    public final BundleChangeListener changeListener;

    // mask bit 2 selects the default bundle check, mask bit 8 drops the change listener
    public BundleConfig(BundleProvider listProvider,
                        BundleFilter bundleCheckProvider,
                        BundleConsumer listener,
                        BundleChangeListener changeListener,
                        int mask,
                        DefaultConstructorMarker marker) {
        // With the default mask 15, 15 & 2 is 2, so any passed check is replaced by
        // NonEmptyBundleCheck before the null test runs.
        if ((mask & 2) != 0) {
            bundleCheckProvider = new NonEmptyBundleCheck();
        }
        Intrinsics.checkNotNullParameter(bundleCheckProvider, "bundleCheckProvider");
        // With mask 15, 15 & 8 is 8, so the default constructor always ends with a null change
        // listener.
        BundleChangeListener resolvedChangeListener = (mask & 8) != 0 ? null : changeListener;
        // listProvider and listener are taken from the arguments given.
        this.listProvider = listProvider;
        this.bundleCheck = bundleCheckProvider;
        this.listener = listener;
        this.changeListener = resolvedChangeListener;
    }

    public BundleConfig() {
        this(null, null, null, null, 15, null);
    }

    @Nullable
    public final BundleConsumer getListener() {
        return listener;
    }
}
