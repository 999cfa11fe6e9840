/*
 * Mirrors a switch-config map of names to flags into two places: WelnenixConfig.nestedBoolCache
 * under the entry key, and WelnenixConfig.prefs as JSON under a per-account key. It then logs the
 * map size.
 */
package app.welnenix;

import com.velbeno.utility.KLogger;

import prefs.EditorCompat;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import json.JsonSerializer;

import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;

/**
 * 内置SeSdk配置回调
 */
public final class InnerWelnenixConfigCallback implements ConfigChangeListener {

    /**
     * Handed to getValue for parsing; it must describe a map of strings to booleans, since the
     * result is used as one.
     */
    public final Type valueType;

    public InnerWelnenixConfigCallback(Type valueType) {
        this.valueType = valueType;
    }

    @Override
    public final void onConfigChanged(String s, ConfigValue configValue) {
        Map<String, Boolean> map = configValue.getValue(valueType, Collections.emptyMap());
        WelnenixConfig.nestedBoolCache.put(s, map);
        EditorCompat.apply(WelnenixConfig.prefs.edit().putString(
                WelnenixConfig.appendSuffix("inner_welnenix_ralrovan"), JsonSerializer.gson.toJson(map)));
        KLogger.f("kpr", "get innsersdk app sec update value[" + configValue.getValue(valueType, Collections.emptyMap()).size()+ "]");
    }
}
