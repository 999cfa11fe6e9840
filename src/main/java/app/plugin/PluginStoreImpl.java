/*
 * Backs PluginStore with the process-wide PluginConfigStore singleton, forwarding each call to it.
 * The constructor installs that singleton if none exists yet.
 */
package app.plugin;

import android.content.Context;

import com.kwai.plugin.dva.repository.model.ComponentInfo;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.plugin.dva.repository.store.PluginConfigStore;

import java.io.File;
import java.util.List;

import androidx.annotation.NonNull;
import storage.PluginPaths;

public class PluginStoreImpl implements PluginStore {

    @Override
    @NonNull
    public List<PluginConfig> getPluginConfigs() {
        return PluginConfigStore.getInstance().getPluginConfigs();
    }

    @Override
    public void updatePluginConfig(@NonNull PluginConfig config) {
        PluginConfigStore.getInstance().updatePluginConfig(config);
    }

    @Override
    public ComponentInfo getComponentInfo(PluginConfig pluginConfig) {

        // The plugin's extracted directory is derived from its name and version. Component info is
        // then read from that directory's absolute path.
        File extractedDir = PluginPaths.getPluginDir(pluginConfig.name, pluginConfig.version);
        return PluginConfigStore.getInstance().getComponentInfo(extractedDir.getAbsolutePath());
    }

    @Override
    public void updatePluginConfigs(@NonNull List<PluginConfig> configList) {
        PluginConfigStore.getInstance().updatePluginConfigs(configList);
    }

    @Override
    public void removePluginConfigs(@NonNull List<String> nameList) {
        PluginConfigStore.getInstance().removePluginConfigs(nameList);
    }

    @Override
    public void removePluginConfig(@NonNull String name) {
        PluginConfigStore.getInstance().removePluginConfig(name);
    }

    @Override
    public PluginConfig getPluginConfig(@NonNull String pluginName) {
        // Linear scan of the full list, taking the first config whose name equals pluginName;
        // returns null when none matches.
        List<PluginConfig> configs = this.getPluginConfigs();
        for (PluginConfig config : configs) {
            if (pluginName.equals(config.name)) {
                return config;
            }
        }
        return null;
    }

    public PluginStoreImpl(Context context, PreferencesProvider preferencesFactory) {
        // compareAndSet installs a store only when none is set yet, so a later PluginStoreImpl
        // reuses the first store and ignores its own arguments.
        PluginConfigStore.sInstance.compareAndSet(null, new PluginConfigStore(context, preferencesFactory));
    }
}
