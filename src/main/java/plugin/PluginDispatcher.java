/*
 * Forwards plugin events to at most one listener held in a public mutable field. Each dispatch
 * method first rejects null string arguments through Kotlin's parameter checks, which throw before
 * the listener is reached, then calls the matching PluginListener method with the same arguments.
 * With no listener set, every dispatch does nothing after those checks.
 */
package plugin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PluginDispatcher {
    @Nullable
    public PluginListener listener;

    public final void dispatchPluginUpdated(@NotNull String pluginName, boolean silent) {
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        // The field is read once into a local, so a reassignment to null between the check and the
        // call cannot cause a null call.
        PluginListener it = this.listener;
        if (it != null) {
            it.onPluginUpdated(pluginName, silent);
        }
    }

    public final void dispatchPluginDisabled(@NotNull String pluginName, boolean isActive) {
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        PluginListener it = this.listener;
        if (it != null) {
            it.onPluginDisabled(pluginName, isActive);
        }
    }

    public final void dispatchPluginEnabled(@NotNull String pluginName, boolean flag) {
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        PluginListener it = this.listener;
        if (it != null) {
            it.onPluginEnabled(pluginName, flag);
        }
    }

    public final void dispatchPluginEvent(@NotNull String pluginName, boolean flag, @NotNull String ext) {
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        Intrinsics.checkNotNullParameter(ext, "ext");
        PluginListener it = this.listener;
        if (it != null) {
            it.onPluginEvent(pluginName, flag, ext);
        }
    }
}
