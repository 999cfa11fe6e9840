package app.stability;

import android.content.SharedPreferences;

import com.kwai.performance.stability.hack.d_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StabilityConfig {

    /**
     * This must be assigned before any getter below runs, because getConfig throws while it is
     * null.
     */
    public static d_2 config;

    @NotNull
    public static final StabilityConfig INSTANCE = new StabilityConfig();

    @NotNull
    public final d_2 getConfig() {
        d_2 cfg = config;
        if (cfg == null) {
            // Intrinsics.S always throws when the config was never set
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return cfg;
    }

    @NotNull
    public final d_2.c_2 getLogger() {
        return getConfig().a();
    }

    public final boolean isEnabled() {
        // Invokes the supplier on every call, so the result can change between calls.
        return getConfig().e.invoke().booleanValue();
    }

    @NotNull
    public final SharedPreferences getPrefs() {
        // A new lookup runs on every call, and nothing is cached here.
        return getConfig().g.invoke();
    }

    public final void removeSetting(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        getConfig().d.invoke(name);
    }
}
