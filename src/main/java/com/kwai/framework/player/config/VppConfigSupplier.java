/*
 * Exposes the VOD post-processing config string as a ValueProvider singleton, querying two
 * switch-config keys on each get() call.
 */
package com.kwai.framework.player.config;

import android.text.TextUtils;

import app.function.ValueProvider;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class VppConfigSupplier implements ValueProvider {
    public static final VppConfigSupplier INSTANCE = new VppConfigSupplier();

    @Override
    public final Object get() {
        // Prefer the experiment value, fall back to the default VOD config
        String string = SwitchConfigManager.getInstance().getStringValue("playerKwaivppConfigVodExp", "");
        // TextUtils.isEmpty treats null and an empty string alike; the fallback key can itself
        // return an empty string.
        return TextUtils.isEmpty(string) ? SwitchConfigManager.getInstance().getStringValue("playerKwaivppConfigVod", "") : string;
    }
}
