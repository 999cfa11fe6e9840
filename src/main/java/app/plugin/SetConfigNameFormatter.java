/*
 * Maps a PluginConfig to its name for the log line that saveIndependentPluginConfigs$default
 * writes before serializing a list.
 */
package app.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetConfigNameFormatter extends Lambda<CharSequence> implements Function1<PluginConfig, CharSequence> {
    public static final SetConfigNameFormatter INSTANCE = new SetConfigNameFormatter();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull PluginConfig pluginConfig) {
        // Fails fast on a null element in the list being saved.
        Intrinsics.checkNotNullParameter(pluginConfig, "it");
        String str = pluginConfig.name;
        Intrinsics.checkNotNullExpressionValue(str, "it.name");
        return str;
    }

    public SetConfigNameFormatter() {
        super(1);
    }
}
