package comment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

/**
 * Supplier that reads the "prohibitRemoveTabsPanelUselessListener" switch, passing false as the
 * fallback argument. Its shared INSTANCE backs CommentSwitches.PROHIBIT_REMOVE_TABS, which
 * memoizes the first result.
 */
public final class ProhibitRemoveTabsConfig implements Supplier<Boolean> {
    public static final ProhibitRemoveTabsConfig INSTANCE;

    public final Boolean get() {
        Supplier<Boolean> fullScreenPanel = CommentSwitches.FULL_SCREEN_PANEL;
        return SwitchConfigManager.B().getBooleanValue("prohibitRemoveTabsPanelUselessListener", false);
    }

    public ProhibitRemoveTabsConfig() {
    }

    static {
        ProhibitRemoveTabsConfig config = new ProhibitRemoveTabsConfig();
        INSTANCE = config;
    }
}
