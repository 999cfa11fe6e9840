/*
 * Reads the kxb_get_bundle_from_cache_optimize boolean switch, with default false. SwitchConfig
 * caches it in getBundleFromCacheOptimizeLazy, so it is read at most once, and exposes it through
 * isGetBundleFromCacheOptimizeEnabled.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class GetBundleFromCacheOptimizeSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final GetBundleFromCacheOptimizeSwitch INSTANCE = new GetBundleFromCacheOptimizeSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxb_get_bundle_from_cache_optimize", Boolean.TYPE, Boolean.valueOf(false)).booleanValue());
    }

    public GetBundleFromCacheOptimizeSwitch() {
        super(0);
    }
}
