/*
 * Receives changes to the allow-list config value and stores the new map on the shared
 * SwitchManager, logging each change. The store keeps calling this listener after SwitchManager
 * registers it in its constructor.
 */
package app.session;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.switchconfig.SwitchHelper;

import app.utils.LogUtil2;

import config.ConfigCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AllowListListener implements ConfigCallback {
    public final SwitchManager switchManager;

    public AllowListListener(SwitchManager switchManager) {
        this.switchManager = switchManager;
    }

    @Override
    public void onValueChanged(@NotNull String key, @Nullable Object value) {
        Map allowList = (Map) value;
        Intrinsics.checkParameterIsNotNull(key, "key");
        LogUtil2.logWarningTagged("SessionSwitchManager", "kswebview log white list onChanged, key:" + key + ", value:" + allowList);
        // A null value means no configured map, so the default page map from SwitchHelper is used
        // rather than leaving the field null.
        switchManager.allowWhiteList = allowList == null ? SwitchHelper.instance.getDefaultPageMap() : allowList;
    }
}
