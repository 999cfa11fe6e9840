/*
 * Maps a PluginConfig to its name. IndependentPluginStore.getPluginConfigs uses it as the
 * transform passed to joinToString when it logs the merged independent configs.
 */
package app.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginConfigNameFormatter extends Lambda<CharSequence> implements Function1<PluginConfig, CharSequence> {
    public static final PluginConfigNameFormatter INSTANCE = new PluginConfigNameFormatter();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull PluginConfig pluginConfig) {
        // Fails fast on a null element instead of logging a placeholder.
        Intrinsics.checkNotNullParameter(pluginConfig, "it");
        String str = pluginConfig.name;
        Intrinsics.checkNotNullExpressionValue(str, "it.name");
        return str;
    }

    public PluginConfigNameFormatter() {
        super(1);
    }
}
