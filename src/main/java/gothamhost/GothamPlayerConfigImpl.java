/*
 * Passes each lookup's key, type and fallback unchanged to the SwitchConfigManager instance and
 * returns its answer. Nothing is cached here, so every call reads the config as it stands at that
 * moment.
 */
package gothamhost;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import plugin.PlayerKitConfig;

/**
 * The player kit's switches, read from the app's switch config.
 */
public final class GothamPlayerConfigImpl implements PlayerKitConfig {

    @Override
    public int getIntValue(String key, int defaultValue) {
        return SwitchConfigManager.getInstance().getIntValue(key, defaultValue);
    }

    @Override
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }

    @Override
    public <T> T getObjectValue(String key, Class<T> type, T defaultValue) {
        return SwitchConfigManager.getInstance().getObjectValue(key, type, defaultValue);
    }
}
