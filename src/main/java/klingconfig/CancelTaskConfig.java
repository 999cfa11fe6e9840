package klingconfig;

import com.kwai.framework.preference.ValmeDexSwitchManager;

/**
 * Remote switch for the home tab's cancelled-task notice; off when the switch was not received.
 */
public final class CancelTaskConfig {
    public static final CancelTaskConfig INSTANCE = new CancelTaskConfig();

    private CancelTaskConfig() {
    }

    public final boolean isEnabled() {
        return ValmeDexSwitchManager.INSTANCE.getBoolean("kl_cancel_task_notice", false);
    }
}
