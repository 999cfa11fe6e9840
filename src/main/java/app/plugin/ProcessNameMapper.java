/*
 * Maps a ProcessConfig to its process name. It fits joinToString calls that list processes, in the
 * same way the config-name formatters do.
 */
package app.plugin;

import org.jetbrains.annotations.NotNull;

import process.ProcessConfig;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessNameMapper extends Lambda<CharSequence> implements Function1<ProcessConfig, CharSequence> {
    public static final ProcessNameMapper INSTANCE = new ProcessNameMapper();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull ProcessConfig processConfig) {
        // Fails fast on a null ProcessConfig before the name is read.
        Intrinsics.checkNotNullParameter(processConfig, "it");
        return processConfig.getProcessName();
    }

    public ProcessNameMapper() {
        super(1);
    }
}
