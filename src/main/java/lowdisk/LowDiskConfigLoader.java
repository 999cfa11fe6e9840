/*
 * Loads five plugin settings into static fields at startup, from the switch config source when it
 * is initialized and otherwise from copies cached in the "low-disk" SharedPreferences. When the
 * switch config is ready, each value is fetched and at once written back under the same key, so a
 * later start that runs before the switch config initializes reads the last fetched values.
 * Missing or unparseable cached entries fall back to the same defaults the switch branch passes.
 * Code reading the static fields before initConfig runs sees null or false.
 */
package lowdisk;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.internal.SwitchConfigInternal;
import com.velbeno.utility.Log;

import com.kwai.sdk.switchconfig.SwitchConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;

public final class LowDiskConfigLoader {
    public static LowDiskConfig lowDiskConfig;
    public static SplitPluginLoadConfig splitPluginLoadConfig;
    public static SplitPluginWaitForMainConfig splitPluginWaitForMainConfig;
    public static boolean splitApkClearEnabled;
    public static boolean splitPluginLoadUseSo;
    public static boolean initialized;
    @NotNull
    public static final LowDiskConfigLoader INSTANCE = new LowDiskConfigLoader();
    @NotNull
    public static final LowDiskConstants constants = new LowDiskConstants();
    /**
     * Built on the first getStorage call through ConfigStorageSupplier and then reused, so every
     * key below goes through one ConfigStorage.
     */
    @NotNull
    public static final Lazy storage$delegate = LazyKt.lazy(ConfigStorageSupplier.INSTANCE);

    public final ConfigStorage getStorage() {
        return (ConfigStorage) storage$delegate.getValue();
    }

    /**
     * Initialize switch config and SharedPreferences storage.
     * Values come from the switch config once it is ready and are cached in sp,
     * otherwise the cached values (or defaults) are used.
     */
    public final void initConfig() {
        // Any exception from the readiness check counts as not ready, so startup falls back to
        // cached values instead of failing.
        boolean switchReady = false;
        try {
            switchReady = SwitchConfigInternal.getInstance().isInitialized();
        } catch (Throwable e) {
        }
        if (switchReady) {
            SwitchConfig configSource = SwitchConfigManager.getConfigSource();
            // Mask 15 gives every default: switch off, empty whitelist, time limit 7, pre-download
            // not disabled.
            LowDiskConfig defaultLowDiskConfig = new LowDiskConfig(false, null, 0, false, 15, null);
            lowDiskConfig = configSource.getValue("PluginDiskClearConfig", LowDiskConfig.class,
                    defaultLowDiskConfig);
            // Caching under the same key the else branch reads lets the next start use this value
            // before the switch config is ready.
            getStorage().writeConfig("PluginDiskClearConfig", lowDiskConfig);
            splitPluginLoadConfig = SwitchConfigManager.getConfigSource()
                    .getValue("SplitPluginLoadConfig", SplitPluginLoadConfig.class,
                            new SplitPluginLoadConfig(false, null, 3, null));
            getStorage().writeConfig("SplitPluginLoadConfig", splitPluginLoadConfig);
            splitPluginWaitForMainConfig = SwitchConfigManager.getConfigSource()
                    .getValue("pluginSplitLoadWaitForMain", SplitPluginWaitForMainConfig.class,
                            new SplitPluginWaitForMainConfig(false, null, 3, null));
            getStorage().writeConfig("pluginSplitLoadWaitForMain", splitPluginWaitForMainConfig);
            // Booleans go through the same JSON storage, saved as the text true or false.
            splitApkClearEnabled = SwitchConfigManager.getConfigSource().getBooleanValue("EnableSplitApkClear", false);
            getStorage().writeConfig("EnableSplitApkClear", splitApkClearEnabled);
            splitPluginLoadUseSo = SwitchConfigManager.getConfigSource()
                    .getBooleanValue("EnableSplitPluginLoadUseSo", false);
            getStorage().writeConfig("EnableSplitPluginLoadUseSo", splitPluginLoadUseSo);
            if (LogOptFlag.logOptFlag != 0) {
                Log.g("PLUGIN_LOW_DISK", "Get Low Disk Configs from Switch");
            }
        } else {
            // readConfig returns null for a missing, empty or unparseable entry, and the ternary
            // then substitutes the mask 15 default.
            LowDiskConfig storedLowDiskConfig =
                    (LowDiskConfig) getStorage().readConfig("PluginDiskClearConfig", LowDiskConfig.class);
            lowDiskConfig = storedLowDiskConfig == null
                    ? new LowDiskConfig(false, null, 0, false, 15, null) : storedLowDiskConfig;
            SplitPluginLoadConfig storedLoadConfig =
                    (SplitPluginLoadConfig) getStorage().readConfig("SplitPluginLoadConfig", SplitPluginLoadConfig.class);
            splitPluginLoadConfig = storedLoadConfig == null
                    ? new SplitPluginLoadConfig(false, null, 3, null) : storedLoadConfig;
            ConfigStorage storage = getStorage();
            // The primitive class serves as the Gson Type; the parsed value comes back boxed, and
            // a null result maps to false.
            Class<Boolean> booleanType = boolean.class;
            Boolean storedSplitApkClear = (Boolean) storage.readConfig("EnableSplitApkClear", booleanType);
            splitApkClearEnabled = storedSplitApkClear != null ? storedSplitApkClear.booleanValue() : false;
            Boolean storedUseSo = (Boolean) getStorage().readConfig("EnableSplitPluginLoadUseSo", booleanType);
            splitPluginLoadUseSo = storedUseSo != null ? storedUseSo.booleanValue() : false;
            SplitPluginWaitForMainConfig storedWaitConfig = (SplitPluginWaitForMainConfig) getStorage()
                    .readConfig("pluginSplitLoadWaitForMain", SplitPluginWaitForMainConfig.class);
            splitPluginWaitForMainConfig = storedWaitConfig == null
                    ? new SplitPluginWaitForMainConfig(false, null, 3, null) : storedWaitConfig;
            if (LogOptFlag.logOptFlag != 0) {
                Log.g("PLUGIN_LOW_DISK", "Get Low Disk Config from SP");
            }
        }
        // Logs the switch state left by whichever branch ran; nothing else depends on this check.
        if (lowDiskConfig.getLowDiskSwitch()) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.g("PLUGIN_LOW_DISK", "LowDiskSwitch On");
            }
        } else if (LogOptFlag.logOptFlag != 0) {
            Log.g("PLUGIN_LOW_DISK", "LowDiskSwitch Off");
        }
    }
}
