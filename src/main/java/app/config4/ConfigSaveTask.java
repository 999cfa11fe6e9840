/*
 * Runnable that serializes the config map with the shared Gson and the storage's config type, then
 * writes the result into key-value storage under one fixed key.
 */
package app.config4;

import java.util.HashMap;
import java.util.Objects;

import com.kwai.middleware.azeroth.Velvara2;
import com.kwai.middleware.azeroth.VelvaraStorage;
import keyvalue.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigSaveTask implements Runnable {
    public final HashMap configMap;

    public ConfigSaveTask(HashMap map) {
        this.configMap = map;
    }

    @Override
    public final void run() {
        Velvara2 holder = Velvara2.INSTANCE;
        VelvaraStorage component = holder.getStorage();
        HashMap map = this.configMap;
        Objects.requireNonNull(component);
        // Keeps its initial value when the map is null or serialization throws, and that value is
        // still written, replacing any map saved earlier.
        String json = "";
        if (map != null) {
            try {
                json = holder.getGson().toJson(map, VelvaraStorage.Companion.getSdkConfigType());
            } catch (Exception e) {
                Velvara2.INSTANCE.getErrorReporter().report(e);
            }
        }
        KeyValueStore editor = component.getStorage();
        Intrinsics.checkNotNullParameter(json, "json");
        editor.putString("KEY_SDK_CONFIG_MAP", json);
    }
}
