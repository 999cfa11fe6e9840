/*
 * Receives changes to the per-page sample-rate config and replaces SwitchManager.webSampleRateMap
 * with the new map. A second switch in the config store decides whether open sessions are
 * re-checked at once. When that switch is true, notifyAllMatchSessions pushes any changed rates to
 * their web views. When it is false, only the stored map changes.
 */
package app.session;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import appconfig.AppConfigHolder;
import app.utils.LogUtil2;

import config.ConfigCallback;
import config.ConfigStore;

import kotlin.jvm.internal.Intrinsics;

public final class ReportRateListener implements ConfigCallback {
    public final SwitchManager switchManager;

    public ReportRateListener(SwitchManager switchManager) {
        this.switchManager = switchManager;
    }

    @Override
    public void onValueChanged(@NotNull String key, @Nullable Object value) {
        Map variable = (Map) value;
        Intrinsics.checkParameterIsNotNull(key, "key");
        LogUtil2.logWarningTagged("SessionSwitchManager", "logReport onChanged, key:" + key + ", value:" + variable);
        // A null value falls back to the shared empty defaultSampleRates map, so the field is not
        // left null after a change.
        switchManager.webSampleRateMap = variable == null ? SwitchManager.defaultSampleRates : variable;

        try {
            ConfigStore store = AppConfigHolder.INSTANCE.getConfigStore();
            if (store != null) {
                Boolean updateEnabled = null;
                // The switch defaults to false, so existing sessions are re-checked only when the
                // store explicitly holds true.
                Boolean updateSwitch = store.getBoolean(null, "yoda_update_web_sample_switch", false);
                if (updateSwitch) {
                    updateEnabled = updateSwitch;
                }

                if (updateEnabled != null) {
                    updateEnabled.booleanValue();
                    switchManager.notifyAllMatchSessions();
                }
            }
        } catch (Exception exception) {
            LogUtil2.logWarningTagged("SessionSwitchManager", "--- logReport onChanged, exception:" + exception);
        }
    }
}
