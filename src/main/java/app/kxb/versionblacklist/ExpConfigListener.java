/*
 * Keeps the in-memory parameter cache in step with a remote config key. Each change is parsed with
 * Gson into the configured type, and the result, or the default, is written to ParamCache.cache
 * under the same key. The version black list filter hands one of these to the key value store when
 * it first fills its cache entry, so later changes replace that entry without a fresh store read.
 */
package app.kxb.versionblacklist;

import java.lang.reflect.Type;

import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;

import app.config9.KeyValueStore;
import app.config9.Logger2;
import app.config9.LoggerHolder;
import app.config9.SwitchChangeListener;
import app.bundle2.GsonHolder;
import app.bundle2.ParamCache;

/**
 * 配置变化时重新解析，解析失败则回落到默认值，并写回缓存
 */
public final class ExpConfigListener implements SwitchChangeListener {
    public final String configKey;
    public final KeyValueStore configStore;
    public final Type configType;
    public final Object defaultValue;

    public ExpConfigListener(String configKey, KeyValueStore keyValueStore, Type type, Object defaultValue) {
        this.configKey = configKey;
        this.configStore = keyValueStore;
        this.configType = type;
        this.defaultValue = defaultValue;
    }

    @Override // app.config9.SwitchChangeListener
    public void onChanged(@Nullable JsonElement newConfig) {
        Logger2.LoggerUtils.debugDefault(LoggerHolder.getLogger(), "exp config for " + this.configKey + " changed, new config is " + newConfig, null, 2, null);
        Object parsed = null;
        try {
            parsed = GsonHolder.instance.getGson().fromJson(newConfig, this.configType);
        } catch (Throwable e) {
            LoggerHolder.getLogger().warn("parse exp config failed", e);
        }
        // A parse error and a JSON null both leave parsed as null, so either way the cache gets
        // the default (an empty map for the black list) instead of keeping the previous value.
        Object value = parsed != null ? parsed : this.defaultValue;
        ParamCache.cache.put(this.configKey, value);
    }
}
