/*
 * Singleton access to a static HackConfig that must be assigned before any accessor runs. Every
 * accessor goes through getConfig, so calling one first throws
 * UninitializedPropertyAccessException.
 */
package app.stability;

import android.content.SharedPreferences;

import com.kwai.performance.stability.hack.HackConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StabilityConfig {

    public static HackConfig config;

    @NotNull
    public static final StabilityConfig INSTANCE = new StabilityConfig();

    @NotNull
    public final HackConfig getConfig() {
        HackConfig cfg = config;
        if (cfg == null) {
            // Intrinsics.S always throws when the config was never set
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return cfg;
    }

    @NotNull
    public final HackConfig.Logger getLogger() {
        return getConfig().getLogger();
    }

    public final boolean isEnabled() {
        // The enabled function is invoked on every call, and nothing is cached here.
        return getConfig().enabled.invoke().booleanValue();
    }

    @NotNull
    public final SharedPreferences getPrefs() {
        return getConfig().prefs.invoke();
    }

    public final void removeSetting(@NotNull String name) {
        // The name is checked for null before the config is reached, so a null name throws even
        // when config is set.
        Intrinsics.checkNotNullParameter(name, "name");
        getConfig().removeSetting.invoke(name);
    }
}
