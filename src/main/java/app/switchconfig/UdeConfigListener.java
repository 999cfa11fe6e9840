/*
 * Observer for one incremental config key. When the store reports a change for exactly that key
 * with a non-null value, it copies the new values into the shared target with updateFrom, so
 * holders of the target see the update in place. Changes for other keys and null values are
 * ignored.
 */
package app.switchconfig;

import app.offline.Configurable;

import config.ConfigCallback;

import app.utils.LogUtil2;

import kotlin.jvm.internal.Intrinsics;

public final class UdeConfigListener implements ConfigCallback {
    public final Configurable target;
    public final String configKey;
    public final Configurable defaultValue;

    @Override
    public void onValueChanged(String key, Object value) {
        Configurable config = (Configurable) value;
        if (Intrinsics.areEqual(key, this.configKey)) {
            LogUtil2.logWarningTagged("YodaSwitchHelper", "switch: " + key + " onChanged");
            if (config != null) {
                this.target.updateFrom(config);
            }
        }
    }

    public UdeConfigListener(Configurable target, String configKey, Configurable configurable) {
        this.target = target;
        this.configKey = configKey;
        this.defaultValue = configurable;
    }
}
