package lazyinit;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * The remote switch that moves BridgeCenter's set-up from application create to deferred init.
 * Off until the server turns it on.
 */
public final class LazyInitSwitch {
    private LazyInitSwitch() {
    }

    public static boolean isEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("bridge_center_lazy_init", false);
    }
}
