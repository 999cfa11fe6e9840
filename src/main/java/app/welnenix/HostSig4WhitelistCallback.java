/*
 * Keeps a string list from a switch-config entry both in memory and in preferences each time that
 * entry changes. Each change stores the list in WelnenixConfig.listCache under the entry key and
 * writes it as JSON to WelnenixConfig.prefs under a per-account key. It then logs the JSON and the
 * list size.
 */
package app.welnenix;

import com.velbeno.utility.KLogger;

import prefs.EditorCompat;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import json.JsonSerializer;

import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;

/**
 * SeSdk签名域名白名单回调
 */
public final class HostSig4WhitelistCallback implements ConfigChangeListener {

    public final Type valueType;

    public HostSig4WhitelistCallback(Type valueType) {
        this.valueType = valueType;
    }

    @Override
    public final void onConfigChanged(String s, ConfigValue configValue) {
        List<String> list = configValue.getValue(valueType, Collections.emptyList());
        WelnenixConfig.listCache.put(s, list);
        // The prefs key is fixed apart from the account suffix, so it does not depend on s.
        EditorCompat.apply(WelnenixConfig.prefs.edit().putString(
                WelnenixConfig.appendSuffix("host_se_xgs_sig4_whitelist_and"), JsonSerializer.gson.toJson(list)));
        KLogger.f("kpr", "get HOSTAPP_SE_SIG4_WHITE_LIST_PATH json[" + JsonSerializer.gson.toJson(list) +"]value["+configValue.getValue(valueType, Collections.emptyList()).size()+"]");
    }
}
