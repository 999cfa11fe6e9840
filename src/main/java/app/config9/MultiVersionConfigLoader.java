/*
 * Lazy initializer that reads the kxb_cache_multi_version_config switch and parses it with the
 * shared Gson into a MultiVersionConfig, or returns null.
 */
package app.config9;

import org.jetbrains.annotations.Nullable;

import app.bundle2.GsonHolder;

import kotlin.jvm.internal.Lambda;

public final class MultiVersionConfigLoader extends Lambda<MultiVersionConfig> implements kotlin.jvm.functions.Function0<MultiVersionConfig> {
    public static final MultiVersionConfigLoader INSTANCE = new MultiVersionConfigLoader();

    @Override
    @Nullable
    public final MultiVersionConfig invoke() {
        // Any failure in the lookup or the parse is logged as a warning and yields null instead of
        // propagating.
        try {
            com.google.gson.JsonElement switchValue = SwitchConfig.INSTANCE.getSwitchValue("kxb_cache_multi_version_config", null);
            // A missing switch value gives null without parsing.
            return switchValue == null ? null : (MultiVersionConfig) GsonHolder.instance.getGson().fromJson(switchValue, MultiVersionConfig.class);
        } catch (Throwable th) {
            LoggerHolder.getLogger().warn("getMultiVersionBundleConfig", th);
            return null;
        }
    }

    public MultiVersionConfigLoader() {
        super(0);
    }
}
