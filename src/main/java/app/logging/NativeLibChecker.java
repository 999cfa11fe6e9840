/*
 * Decides whether native plugin libraries may be loaded by combining global PluginLoadConfig
 * switches with a file check. The static isLoadable delegates to one shared AbiChecker instance.
 * isInstalled checks the config and the resolved plugin file. isAbiSupported decides from the
 * config alone whether a plugin name, with ABI suffixes removed, is allowed.
 */
package app.logging;

import com.kwai.plugin.dva.util.FileUtils;

import java.io.File;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import pluginconfig.PluginLoadConfig;
import pluginfiles.PluginFiles;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NativeLibChecker {
    @NotNull
    public static final AbiChecker INSTANCE = new AbiChecker(null);

    @JvmStatic
    public static final boolean isLoadable(@NotNull String name, int arch) {
        return INSTANCE.isInstalled(name, arch);
    }

    public static final class AbiChecker {

        public AbiChecker() {
        }

        public AbiChecker(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        public final boolean isInstalled(@NotNull String name, int mode) {
            Intrinsics.checkNotNullParameter(name, "name");
            File realSo = PluginFiles.getFile(name, mode);
            // The file is resolved even when loading is off. Because the config check comes first,
            // isFileValid runs only when enabled or forceEnabled is set.
            return (PluginLoadConfig.enabled || PluginLoadConfig.forceEnabled) && FileUtils.isFileValid(realSo);
        }

        // Strips the ABI suffixes before looking the name up in the exclusion list.
        @JvmStatic
        public final boolean isAbiSupported(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            String baseName = StringsKt.replace(StringsKt.replace(name, "_arm64-v8a", "", false), "_armeabi-v7a", "", false);
            // Example: with enabled true, loadAll false and useExcludeList true, "foo_arm64-v8a"
            // becomes "foo" and passes unless "foo" is excluded. With loadAll and useExcludeList
            // both false, the result is false.
            return PluginLoadConfig.enabled && (PluginLoadConfig.loadAll || PluginLoadConfig.useExcludeList && !PluginLoadConfig.excludedPlugins.contains(baseName));
        }

    }
}
