/*
 * Lazy initializer that reads the kxb_check_empty_bundle_id boolean switch through
 * SwitchConfig.getConfigValue, with default true; SwitchConfig.checkEmptyBundleIdLazy computes it
 * at most once.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class CheckEmptyBundleIdSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CheckEmptyBundleIdSwitch INSTANCE = new CheckEmptyBundleIdSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxb_check_empty_bundle_id", Boolean.TYPE, Boolean.valueOf(true)).booleanValue());
    }

    public CheckEmptyBundleIdSwitch() {
        super(0);
    }
}
