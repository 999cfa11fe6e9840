/*
 * Receiver for plugin state changes keyed by plugin name; PluginDispatcher in this package calls
 * four of its five methods, passing its arguments through unchanged.
 */
package plugin;

import org.jetbrains.annotations.NotNull;

public interface PluginListener {
    void onPluginChanged(@NotNull String pluginName, boolean status, boolean status2);

    void onPluginDisabled(@NotNull String pluginName, boolean isActive);

    void onPluginEnabled(@NotNull String pluginName, boolean isActive);

    void onPluginEvent(@NotNull String pluginName, boolean status, @NotNull String msg);

    void onPluginUpdated(@NotNull String pluginName, boolean flag);
}
