/*
 * Lazy initializer that reads the kds_bundle_load_record boolean switch through
 * SwitchConfig.getConfigValue, with default true; SwitchConfig.bundleLoadRecordLazy caches the
 * value.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class BundleLoadRecordSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final BundleLoadRecordSwitch INSTANCE = new BundleLoadRecordSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kds_bundle_load_record", Boolean.TYPE, Boolean.valueOf(true)).booleanValue());
    }

    public BundleLoadRecordSwitch() {
        super(0);
    }
}
