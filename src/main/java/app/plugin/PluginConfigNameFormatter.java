package app.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Gives a config's name for the merged-list log line in IndependentPluginStore.getPluginConfigs. A
 * single shared instance is used.
 */
public final class PluginConfigNameFormatter extends n0_2<CharSequence> implements l_2<PluginConfig, CharSequence> {
    public static final PluginConfigNameFormatter INSTANCE = new PluginConfigNameFormatter();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull PluginConfig pluginConfig) {
        l0_2.p(pluginConfig, "it");
        String str = pluginConfig.name;
        l0_2.o(str, "it.name");
        return str;
    }

    public PluginConfigNameFormatter() {
        super(1);
    }
}
