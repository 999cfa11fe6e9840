package app.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Gives a config's name for the log line written after stored configs are parsed. It has no
 * argument check.
 */
public final class PluginConfigNameReader extends n0_2<CharSequence> implements l_2<PluginConfig, CharSequence> {
    public static final PluginConfigNameReader INSTANCE = new PluginConfigNameReader();

    @Override
    @NotNull
    public final CharSequence invoke(PluginConfig pluginConfig) {
        String str = pluginConfig.name;
        l0_2.o(str, "it.name");
        return str;
    }

    public PluginConfigNameReader() {
        super(1);
    }
}
