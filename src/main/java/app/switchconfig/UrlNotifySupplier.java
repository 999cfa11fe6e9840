/*
 * Supplies the value behind enabledLazy in SwitchHelper: the URL-change notification switch, read
 * as a boolean from the config store, or false when no store exists. Through the lazy it is
 * evaluated once, so the result is fixed after the first read.
 */
package app.switchconfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import config.ConfigStore;
import config.ConfigStore.ConfigStoreDefaultsKt;

import appconfig.AppConfigHolder;

public final class UrlNotifySupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public static final UrlNotifySupplier INSTANCE = new UrlNotifySupplier();

    public UrlNotifySupplier() {
        super(0);
    }

    public final boolean isEnabled() {
        boolean enabled = false;
        ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
        if (store != null) {
            enabled = ConfigStoreDefaultsKt.getBoolean(store, null, "yoda_url_change_notification_enable", false, 1, null);
        }
        return enabled;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
