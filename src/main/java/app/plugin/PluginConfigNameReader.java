/*
 * Maps a PluginConfig to its name for the log line that readIndependentPluginConfigs writes after
 * a successful parse.
 */
package app.plugin;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginConfigNameReader extends Lambda<CharSequence> implements Function1<PluginConfig, CharSequence> {
    public static final PluginConfigNameReader INSTANCE = new PluginConfigNameReader();

    @Override
    @NotNull
    public final CharSequence invoke(PluginConfig pluginConfig) {
        // Has no null-parameter check, so a null element fails here with a NullPointerException.
        String str = pluginConfig.name;
        Intrinsics.checkNotNullExpressionValue(str, "it.name");
        return str;
    }

    public PluginConfigNameReader() {
        super(1);
    }
}
