/*
 * Receives changes to the cookie-report switch and writes them to
 * SwitchManager.cookieReportEnabled. SessionRecord copies that flag when it is built, so a change
 * only reaches records created afterwards.
 */
package app.session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.LogUtil2;

import config.ConfigCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CookieReportListener implements ConfigCallback {
    public final SwitchManager switchManager;

    public CookieReportListener(SwitchManager switchManager) {
        this.switchManager = switchManager;
    }

    @Override
    public void onValueChanged(@NotNull String key, @Nullable Object value) {
        Boolean v = (Boolean) value;
        Intrinsics.checkParameterIsNotNull(key, "key");
        LogUtil2.logWarningTagged("SessionSwitchManager", "logCookieReport onChanged, key:" + key + ", value:" + v);
        // A null value falls back to true, the same default SwitchManager uses when it first reads
        // this switch.
        switchManager.cookieReportEnabled = v != null ? v.booleanValue() : true;
    }
}
