package app.logging;

import com.kwai.plugin.dva.util.FileUtils;

import java.io.File;

import nj2.b0_2;

import org.jetbrains.annotations.NotNull;

import pluginconfig.PluginLoadConfig;
import pluginfiles.PluginFiles;

import annotations.n_2;

import zi2.l0_2;
import zi2.w_2;

public final class NativeLibChecker {
    @NotNull
    public static final AbiChecker INSTANCE = new AbiChecker(null);

    @n_2
    public static final boolean isLoadable(@NotNull String name, int arch) {
        // The arch value is passed on as the mode.
        return INSTANCE.isInstalled(name, arch);
    }

    public static final class AbiChecker {

        public AbiChecker() {
        }

        public AbiChecker(w_2 marker) {
        }

        @n_2
        public final boolean isInstalled(@NotNull String name, int mode) {
            l0_2.p(name, "name");
            // The file is looked up even when both flags are off.
            File realSo = PluginFiles.getFile(name, mode);
            return (PluginLoadConfig.enabled || PluginLoadConfig.forceEnabled) && FileUtils.isFileValid(realSo);
        }

        // Strips the ABI suffixes before looking the name up in the exclusion list.
        @n_2
        public final boolean isAbiSupported(@NotNull String name) {
            l0_2.p(name, "name");
            String baseName = b0_2.l2(b0_2.l2(name, "_arm64-v8a", "", false, 4, null), "_armeabi-v7a", "", false, 4, null);
            // Needs enabled; loadAll accepts everything, otherwise only the exclude list can
            // accept, so both off returns false. forceEnabled is not consulted here.
            return PluginLoadConfig.enabled && (PluginLoadConfig.loadAll || PluginLoadConfig.useExcludeList && !PluginLoadConfig.excludedPlugins.contains(baseName));
        }

    }
}
