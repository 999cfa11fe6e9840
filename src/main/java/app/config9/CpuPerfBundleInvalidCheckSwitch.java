/*
 * Reads the kxb_cpu_perf_bundle_invalid_check boolean switch, with default false, and returns its
 * negation. The cached value is therefore true unless the store says true.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class CpuPerfBundleInvalidCheckSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CpuPerfBundleInvalidCheckSwitch INSTANCE = new CpuPerfBundleInvalidCheckSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(!SwitchConfig.INSTANCE.getConfigValue("kxb_cpu_perf_bundle_invalid_check", Boolean.TYPE, Boolean.valueOf(false)).booleanValue());
    }

    public CpuPerfBundleInvalidCheckSwitch() {
        super(0);
    }
}
