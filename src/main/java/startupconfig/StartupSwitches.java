package startupconfig;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * The switches read during start-up, from the switch config. A switch read once may be kept in
 * its field here so later reads skip the config.
 */
public final class StartupSwitches {

    public static final StartupSwitches INSTANCE = new StartupSwitches();

    public static Boolean coreInitModuleOpt;

    private StartupSwitches() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }
}
