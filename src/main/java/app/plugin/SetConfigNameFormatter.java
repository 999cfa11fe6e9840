package app.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Gives a config's name for the log line written before a config list is saved under a process
 * key.
 */
public final class SetConfigNameFormatter extends n0_2<CharSequence> implements l_2<PluginConfig, CharSequence> {
    public static final SetConfigNameFormatter INSTANCE = new SetConfigNameFormatter();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull PluginConfig pluginConfig) {
        l0_2.p(pluginConfig, "it");
        String str = pluginConfig.name;
        l0_2.o(str, "it.name");
        return str;
    }

    public SetConfigNameFormatter() {
        super(1);
    }
}
