/*
 * Wraps a master PluginStore so that a process named in a ProcessConfig keeps the configs of its
 * own plugins under its own SharedPreferences key, stored as Gson JSON through PluginConfigStore.
 * When a current process config is set, updates and removals of that process's plugins go to its
 * key, and other plugins are skipped with a log line. With no current config, every update and
 * removal goes to the master store. Reads merge the two sources: getPluginConfigs overlays the
 * independent lists of all configured processes onto a copy of the master list, and
 * getPluginConfig searches those lists before the master. Each write reads the whole stored list,
 * changes it and saves it back.
 */
package app.plugin;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import com.kwai.plugin.dva.repository.model.ComponentInfo;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.plugin.dva.repository.store.PluginConfigStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.logging.Log2;
import process.ProcessConfig;
import kotlin.jvm.internal.Intrinsics;

public final class IndependentPluginStore implements PluginStore {
    @NotNull
    public final PluginStore masterStore;
    @Nullable
    public final ProcessConfig processConfig;
    @NotNull
    public final List<ProcessConfig> processConfigs;
    @NotNull
    public final String configKey;

    @Override
    @NotNull
    public List<PluginConfig> getPluginConfigs() {
        // Works on a copy so the merge below does not touch the list held by the master store.
        List arrayList = new ArrayList(masterStore.getPluginConfigs());
        Collection allIndependentPluginConfigs = getIndependentPluginConfigs();
        if (!allIndependentPluginConfigs.isEmpty()) {
            Iterator iterator = allIndependentPluginConfigs.iterator();
            while (iterator.hasNext()) {
                // Each independent config is put into the copy through PluginConfigStore, in order
                // of processConfigs, so configs already present are handled by putPluginConfig.
                PluginConfigStore.getInstance().putPluginConfig((PluginConfig) iterator.next(), arrayList);
            }
            // Logged only when something was merged.
            Log2.info("getPluginConfigs put allIndependentPluginConfigs: " + CollectionsKt.joinToString(allIndependentPluginConfigs, ", ", "", "", -1, "...", PluginConfigNameFormatter.INSTANCE));
        }
        return arrayList;
    }

    /**
     * Reads each process's key in turn and concatenates the lists. A key that is missing, empty or
     * unparsable adds nothing, so the result is empty rather than null.
     */
    public final List<PluginConfig> getIndependentPluginConfigs() {
        List<PluginConfig> arrayList = new ArrayList<>();
        for (ProcessConfig config : this.processConfigs) {
            arrayList.addAll(readIndependentPluginConfigs(getIndependentConfigKey(config.getProcessName())));
        }
        return arrayList;
    }

    public final boolean isIndependentProcess() {
        return this.processConfig != null;
    }

    @Override
    @Nullable
    public ComponentInfo getComponentInfo(@NotNull PluginConfig pluginConfig) {
        Intrinsics.checkNotNullParameter(pluginConfig, "pluginConfig");
        // Component info always comes from the master store, even for independent plugins.
        return this.masterStore.getComponentInfo(pluginConfig);
    }

    @Override
    public void updatePluginConfig(@NotNull PluginConfig pluginConfig) {
        Intrinsics.checkNotNullParameter(pluginConfig, "config");
        if (isIndependentProcess()) {
            String str = pluginConfig.name;
            Intrinsics.checkNotNullExpressionValue(str, "config.name");
            // A plugin not listed for this process is neither stored here nor forwarded to the
            // master store; the call only logs.
            if (!isIndependentPlugin(str)) {
                Log2.info("independentUpdatePluginConfig " + pluginConfig.name + " is not independent plugin");
                return;
            }
            // Read-modify-write of the current process's list. The whole list is saved back even
            // if putPluginConfig changed nothing.
            List readIndependentPluginConfigsDefault = readIndependentPluginConfigsDefault$default(this, null, 1, null);
            PluginConfigStore.getInstance().putPluginConfig(pluginConfig, readIndependentPluginConfigsDefault);
            saveIndependentPluginConfigs$default(this, readIndependentPluginConfigsDefault, null, 2, null);
            return;
        }
        this.masterStore.updatePluginConfig(pluginConfig);
    }

    @Override
    @Nullable
    public PluginConfig getPluginConfig(@NotNull String pluginName) {
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        // Also true whenever no current process config exists, so the main process always reads
        // from the master store.
        if (!isIndependentPlugin(pluginName)) {
            return this.masterStore.getPluginConfig(pluginName);
        }
        // Searches the lists of every configured process and takes the first config whose name
        // equals pluginName. If none matches, it falls back to the master store, which may return
        // null.
        Iterator<PluginConfig> it = getIndependentPluginConfigs().iterator();
        PluginConfig pluginConfig;
        while (true) {
            if (!it.hasNext()) {
                pluginConfig = null;
                break;
            }
            pluginConfig = it.next();
            if (Intrinsics.areEqual(pluginConfig.name, pluginName)) {
                break;
            }
        }
        if (pluginConfig == null) {
            pluginConfig = this.masterStore.getPluginConfig(pluginName);
        }
        return pluginConfig;
    }

    @Override
    public void removePluginConfig(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (isIndependentProcess()) {
            // Same rule as updatePluginConfig: names outside this process's plugin list are
            // dropped with a log line.
            if (!isIndependentPlugin(name)) {
                Log2.info("independentRemovePluginConfig " + name + " is not independent plugin");
                return;
            }
            List readIndependentPluginConfigsDefault = readIndependentPluginConfigsDefault$default(this, null, 1, null);
            PluginConfigStore.getInstance().removePluginConfigFrom(name, readIndependentPluginConfigsDefault);
            // Saved unconditionally, unlike removePluginConfigs, which saves only after a
            // successful removal.
            saveIndependentPluginConfigs$default(this, readIndependentPluginConfigsDefault, null, 2, null);
            return;
        }
        this.masterStore.removePluginConfig(name);
    }

    /**
     * Returns an empty list for a missing or empty preference and for any parse failure, which is
     * logged. The result is never null, because a null parse result fails the check inside the try
     * and is caught.
     */
    public final List<PluginConfig> readIndependentPluginConfigs(String str) {
        String string = PluginConfigStore.getInstance().getSharedPreferences().getString(str, null);
        if (string == null) {
            string = "";
        }
        List<PluginConfig> arrayList;
        if (TextUtils.isEmpty(string)) {
            return new ArrayList();
        }
        try {
            arrayList = PluginConfigStore.getInstance().parsePluginConfigs(string);
            Intrinsics.checkNotNullExpressionValue(arrayList, "result");
            if (!arrayList.isEmpty()) {
                Log2.info("independentGetPluginConfigs " + CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", PluginConfigNameReader.INSTANCE));
            }
        } catch (Throwable th) {
            Log2.error("independentGetPluginConfigs error", th);
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    /**
     * Prefixes the process name, so process "remote" gets the key "independent_plugins_remote".
     */
    public final String getIndependentConfigKey(String str) {
        return "independent_plugins_" + str;
    }

    public final boolean isIndependentPlugin(String str) {
        ProcessConfig processConfig = this.processConfig;
        // False when no current process config is set, whatever the name.
        return processConfig != null && processConfig.getPluginNames().contains(str);
    }

    @Override
    public void updatePluginConfigs(@NotNull List<PluginConfig> list) {
        List arrayList;
        Intrinsics.checkNotNullParameter(list, "configList");
        if (isIndependentProcess()) {
            ProcessConfig processConfig = this.processConfig;
            if (processConfig == null) {
                arrayList = CollectionsKt.emptyList();
            } else {
                Collection arrayList2 = new ArrayList();
                for (Object next : list) {
                    // Keeps only configs whose names this process lists; the rest are dropped, not
                    // forwarded to the master store.
                    if (processConfig.getPluginNames().contains(((PluginConfig) next).name)) {
                        arrayList2.add(next);
                    }
                }
                arrayList = (List) arrayList2;
            }
            // If nothing is left, the stored list is neither read nor rewritten.
            if (arrayList.isEmpty()) {
                Log2.info("independentUpdatePluginConfigs updateConfigList is empty");
                return;
            }
            // All kept configs are put into a single read of the stored list, which is then saved
            // once.
            List readIndependentPluginConfigsDefault = readIndependentPluginConfigsDefault$default(this, null, 1, null);
            for (PluginConfig config : (List<PluginConfig>) arrayList) {
                PluginConfigStore.getInstance().putPluginConfig(config, readIndependentPluginConfigsDefault);
            }
            saveIndependentPluginConfigs$default(this, readIndependentPluginConfigsDefault, null, 2, null);
            return;
        }
        this.masterStore.updatePluginConfigs(list);
    }

    @Override
    public void removePluginConfigs(@NotNull List<String> list) {
        List arrayList;
        Intrinsics.checkNotNullParameter(list, "nameList");
        if (isIndependentProcess()) {
            ProcessConfig processConfig = this.processConfig;
            if (processConfig == null) {
                arrayList = CollectionsKt.emptyList();
            } else {
                Collection arrayList2 = new ArrayList();
                for (Object next : list) {
                    // Keeps only names this process lists.
                    if (processConfig.getPluginNames().contains((String) next)) {
                        arrayList2.add(next);
                    }
                }
                arrayList = (List) arrayList2;
            }
            if (arrayList.isEmpty()) {
                Log2.info("independentRemovePluginConfigs updatePlugins is empty");
                return;
            }
            List readIndependentPluginConfigsDefault = readIndependentPluginConfigsDefault$default(this, null, 1, null);
            // Set when at least one name was actually removed, so an unchanged list is not written
            // back.
            boolean z = false;
            for (String name : (List<String>) arrayList) {
                if (PluginConfigStore.getInstance().removePluginConfigFrom(name, readIndependentPluginConfigsDefault)) {
                    z = true;
                }
            }
            if (z) {
                saveIndependentPluginConfigs$default(this, readIndependentPluginConfigsDefault, null, 2, null);
                return;
            }
            return;
        }
        this.masterStore.removePluginConfigs(list);
    }

    /**
     * Computes configKey before validating. A current config with a null process name gets the
     * "null" key, while one whose process name is empty throws IllegalArgumentException. A null
     * current config is allowed and marks the main process.
     */
    public IndependentPluginStore(@NotNull PluginStore pluginStore, @Nullable ProcessConfig processConfig, @NotNull List<ProcessConfig> list) {
        String str;
        Intrinsics.checkNotNullParameter(pluginStore, "mMasterPluginStore");
        Intrinsics.checkNotNullParameter(list, "mProcessConfigs");
        this.masterStore = pluginStore;
        this.processConfig = processConfig;
        this.processConfigs = list;
        if (processConfig == null || (str = processConfig.getProcessName()) == null) {
            str = "null";
        }
        this.configKey = getIndependentConfigKey(str);
        boolean z = true;
        processConfig = this.processConfig;
        // z stays true only if a config exists and its name is non-null with length 0. For
        // example, name "" throws, while name "remote" or no config passes.
        if (processConfig == null || (str = processConfig.getProcessName()) == null || str.length() != 0) {
            z = false;
        }
        if (z) {
            throw new IllegalArgumentException("主进程不可配置 mCurrentProcessConfig");
        }
    }

    public static List readIndependentPluginConfigsDefault$default(IndependentPluginStore independentPluginStore, String str, int mask, Object marker) {
        // Bit 0 of the mask selects this process's key; otherwise the key is null
        return independentPluginStore.readIndependentPluginConfigs((mask & 1) != 0 ? independentPluginStore.configKey : null);
    }

    public static boolean saveIndependentPluginConfigs$default(IndependentPluginStore independentPluginStore, List list, String str, int mask, Object marker) {
        // Bit 1 of the mask selects this process's key; otherwise the key is null
        str = (mask & 2) != 0 ? independentPluginStore.configKey : null;
        // Logs the names before writing, so the line appears even when serialization or saving
        // then fails.
        Log2.info("independentSetPluginConfigs " + CollectionsKt.joinToString(list, ", ", "", "", -1, "...", SetConfigNameFormatter.INSTANCE));
        boolean z;
        try {
            // The whole list is written as one JSON string under the key. Any exception from Gson
            // or from saving is logged and reported as false instead of propagating.
            String p = PluginConfigStore.getInstance().gsonInstance.toJson(list);
            Intrinsics.checkNotNullExpressionValue(p, "getInstance().gsonInstance.toJson(configs)");
            PluginConfigStore.getInstance().saveString(str, p);
            z = true;
        } catch (Throwable th) {
            Log2.error("independentSetPluginConfigs error", th);
            z = false;
        }
        return z;
    }
}
