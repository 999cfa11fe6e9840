/*
 * Answers Hodor's typed config queries from ValmeDexSwitchManager. Each getter passes the caller's
 * default straight through and returns the switch manager's answer unchanged.
 */
package app.player2;

import com.kwai.framework.player.KsTCConfInitModule;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.video.hodor.HodorConfigManager;
import com.kwai.video.hodor.IHodorConfigProvider;
import com.velbeno.utility.KLogger;

/**
 * Values are read from ValmeDexSwitchManager on every call. Each lookup is logged with its key,
 * result and default.
 */
public class TcConfigProvider implements IHodorConfigProvider {
    public final KsTCConfInitModule module;

    public TcConfigProvider(KsTCConfInitModule module) {
        this.module = module;
    }

    /**
     * The body is empty, so Hodor's observer registrations are accepted and dropped. Hodor sees
     * new values only through later getter calls.
     */
    @Override
    public void addObserver(String key, long timeStamp, HodorConfigManager.ConfigType type) {
    }

    @Override
    public boolean getBooleanValue(String key, boolean defaultValue) {
        boolean value = ValmeDexSwitchManager.INSTANCE.getBoolean(key, defaultValue);
        KLogger.log("TCConfLog", "getBooleanValue key:" + key + " value:" + value + " defaultValue:" + defaultValue);
        return value;
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        int value = ValmeDexSwitchManager.INSTANCE.getInt(key, defaultValue);
        KLogger.log("TCConfLog", "getIntValue key:" + key + " value:" + value + " defaultValue:" + defaultValue);
        return value;
    }

    @Override
    public String getStringValue(String key, String defaultValue) {
        // A null value or default is logged as the text null, because string concatenation
        // converts it that way.
        String value = ValmeDexSwitchManager.INSTANCE.getString(key, defaultValue);
        KLogger.log("TCConfLog", "getStringValue key:" + key + " value:" + value + " defaultValue:" + defaultValue);
        return value;
    }
}
