/*
 * Two callbacks, each receiving only a non-null name.
 */
package plugin;

import org.jetbrains.annotations.NotNull;

public interface PluginCallback {
    void onHide(@NotNull String name);

    void onShow(@NotNull String name);
}
