package app.plugin;

import com.kwai.plugin.dva.repository.model.ComponentInfo;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.List;

import g0.a_2;

/**
 * Keeps plugin configs keyed by plugin name. getPluginConfig and getComponentInfo may return null.
 */
public interface PluginStore {
    @a_2
    List<PluginConfig> getPluginConfigs();

    void updatePluginConfig(@a_2 PluginConfig config);

    PluginConfig getPluginConfig(@a_2 String name);

    ComponentInfo getComponentInfo(PluginConfig pluginConfig);

    void updatePluginConfigs(@a_2 List<PluginConfig> configList);

    void removePluginConfigs(@a_2 List<String> nameList);

    void removePluginConfig(@a_2 String name);
}
