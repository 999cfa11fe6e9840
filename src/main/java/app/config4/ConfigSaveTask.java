package app.config4;

import java.util.HashMap;
import java.util.Objects;

import sdk.AppConfigHolder;
import sdk.FeedItemComponent;
import storage.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigSaveTask implements Runnable {
    public final HashMap configMap;

    public ConfigSaveTask(HashMap map) {
        this.configMap = map;
    }

    @Override
    public final void run() {
        AppConfigHolder holder = AppConfigHolder.INSTANCE;
        FeedItemComponent component = holder.getFeedItemComponent();
        HashMap map = this.configMap;
        Objects.requireNonNull(component);
        // Stays empty when the map is null or JSON conversion throws, so an empty string is then
        // written under KEY_SDK_CONFIG_MAP.
        String str = "";
        if (map != null) {
            try {
                str = holder.getJsonConverter().toJson(map, FeedItemComponent.CONFIG_MAP_TYPE);
            } catch (Exception e) {
                // Conversion errors are reported, not rethrown; the write below still runs.
                AppConfigHolder.INSTANCE.getErrorReporter().report(e);
            }
        }
        KeyValueStore editor = component.getStore();
        Intrinsics.checkExpressionValueIsNotNull(str, "json");
        KeyValueStore.putString("KEY_SDK_CONFIG_MAP", str);
    }
}
