package login4;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Whether a pending one-key login dialog may take the place of a code request. Off unless the
 * switch config turns it on.
 */
public final class OneKeyLoginSwitch {

    public static boolean isEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableOneKeyLoginDialog", false);
    }
}
