package switchsync;

import app.context.AppContextHolder;
import app.valmedex.ValmeDexServiceFactory;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.velbeno.utility.KLogger;

import network.ResponseMapper;

import valmedex.model.KswitchConfig;
import valmedex.model.SwitchData;

/**
 * Fetches the ValmeDex switches into ValmeDexSwitchManager; the ValmeDex init module calls fetch
 * on create and, throttled by lastFetchTime, on each return to the foreground. The switches are
 * the answer of ValmeDexAccountApi.getPlatformConfig: each configKey's configValue goes to
 * ValmeDexSwitchManager.putValue, which keeps it under its type tag.
 */
public final class SwitchSyncManager {

    public static final SwitchSyncManager INSTANCE = new SwitchSyncManager();

    /** When fetch last ran, in System.currentTimeMillis; 0 before the first fetch. */
    public static long lastFetchTime;

    private SwitchSyncManager() {
    }

    public void fetch() {
        lastFetchTime = System.currentTimeMillis();
        ValmeDexServiceFactory.getService().getPlatformConfig(QCurrentUser.ME.getId(), AppContextHolder.deviceId, "android")
                .map(new ResponseMapper<>()).subscribe(answer -> {
                    SwitchData data = answer.getData();
                    if (data != null) {
                        for (KswitchConfig config : data.getKswitchConfigList()) {
                            ValmeDexSwitchManager.INSTANCE.putValue(config.getConfigKey(), config.getConfigValue());
                        }
                    }
                }, error -> KLogger.e("SwitchSyncManager", "platform config failed: " + error.getMessage()));
    }
}
