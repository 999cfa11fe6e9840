/*
 * Reads the kxb_sync_tk_bundles_after_init boolean switch with default true, so the value stays
 * true unless the store returns false. SwitchConfig.syncTkBundlesAfterInitLazy caches it.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class SyncTkBundlesAfterInitSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SyncTkBundlesAfterInitSwitch INSTANCE = new SyncTkBundlesAfterInitSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxb_sync_tk_bundles_after_init", Boolean.TYPE, Boolean.valueOf(true)).booleanValue());
    }

    public SyncTkBundlesAfterInitSwitch() {
        super(0);
    }
}
