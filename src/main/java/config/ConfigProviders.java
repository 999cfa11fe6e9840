package config;

import com.kwai.sdk.switchconfig.SwitchConfig;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Where the KRN experiment flags read their switches: the app's switch source. Callers hand in
 * their app context (or its holder); one source serves the whole process.
 */
public final class ConfigProviders {
    private ConfigProviders() {
    }

    public static SwitchConfig getConfig(Object appContext) {
        return SwitchConfigManager.getConfigSource();
    }
}
