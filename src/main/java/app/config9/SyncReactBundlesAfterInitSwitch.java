/*
 * Reads the kxb_sync_react_bundles_after_init boolean switch with default true, so the value stays
 * true unless the store returns false. SwitchConfig.syncReactBundlesAfterInitLazy caches it.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class SyncReactBundlesAfterInitSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SyncReactBundlesAfterInitSwitch INSTANCE = new SyncReactBundlesAfterInitSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxb_sync_react_bundles_after_init", Boolean.TYPE, Boolean.valueOf(true)).booleanValue());
    }

    public SyncReactBundlesAfterInitSwitch() {
        super(0);
    }
}
