package app.plugin;

import org.jetbrains.annotations.NotNull;

import process.ProcessConfig;
import yi2.l_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Turns a process config into its process name. A single stateless INSTANCE is shared.
 */
public final class ProcessNameMapper extends n0_2<CharSequence> implements l_2<ProcessConfig, CharSequence> {
    public static final ProcessNameMapper INSTANCE = new ProcessNameMapper();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull ProcessConfig processConfig) {
        l0_2.p(processConfig, "it");
        return processConfig.getProcessName();
    }

    public ProcessNameMapper() {
        super(1);
    }
}
