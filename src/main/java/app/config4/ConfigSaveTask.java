package app.config4;

import java.util.HashMap;

import com.kwai.middleware.azeroth.Velvara2;

public final class ConfigSaveTask implements Runnable {
    public final HashMap configMap;

    public ConfigSaveTask(HashMap map) {
        this.configMap = map;
    }

    @Override
    public final void run() {
        // The middleware storage writes the map as JSON under KEY_SDK_CONFIG_MAP. A null map or a
        // failed conversion (which is reported, not rethrown) writes an empty string.
        Velvara2.getStorage().setSdkConfigMap(this.configMap);
    }
}
