/*
 * Contract for reading and writing plugin configs by name or in bulk. IndependentPluginStore wraps
 * one implementation, and PluginStoreImpl backs it with the shared PluginConfigStore.
 */
package app.plugin;

import com.kwai.plugin.dva.repository.model.ComponentInfo;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.List;

import androidx.annotation.NonNull;

public interface PluginStore {
    @NonNull
    List<PluginConfig> getPluginConfigs();

    void updatePluginConfig(@NonNull PluginConfig config);

    PluginConfig getPluginConfig(@NonNull String name);

    ComponentInfo getComponentInfo(PluginConfig pluginConfig);

    void updatePluginConfigs(@NonNull List<PluginConfig> configList);

    void removePluginConfigs(@NonNull List<String> nameList);

    void removePluginConfig(@NonNull String name);
}
