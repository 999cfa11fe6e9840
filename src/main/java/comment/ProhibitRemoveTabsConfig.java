package comment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import yi.e0_2;

public final class ProhibitRemoveTabsConfig implements e0_2<Boolean> {
    public static final ProhibitRemoveTabsConfig INSTANCE;

    public final Boolean get() {
        e0_2<Boolean> fullScreenPanel = CommentSwitches.FULL_SCREEN_PANEL;
        // Read afresh on every get, passing false as the default for
        // prohibitRemoveTabsPanelUselessListener.
        return SwitchConfigManager.B().getBooleanValue("prohibitRemoveTabsPanelUselessListener", false);
    }

    public ProhibitRemoveTabsConfig() {
    }

    static {
        ProhibitRemoveTabsConfig config = new ProhibitRemoveTabsConfig();
        INSTANCE = config;
    }
}
