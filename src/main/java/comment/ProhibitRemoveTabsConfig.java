package comment;

import com.kwai.sdk.switchconfig.a_2;

import com.google.common.base.Supplier;

public final class ProhibitRemoveTabsConfig implements Supplier<Boolean> {
    public static final ProhibitRemoveTabsConfig INSTANCE;

    public final Boolean get() {
        Supplier<Boolean> fullScreenPanel = CommentSwitches.FULL_SCREEN_PANEL;
        // Read afresh on every get, passing false as the default for
        // prohibitRemoveTabsPanelUselessListener.
        return a_2.B().getBooleanValue("prohibitRemoveTabsPanelUselessListener", false);
    }

    public ProhibitRemoveTabsConfig() {
    }

    static {
        ProhibitRemoveTabsConfig config = new ProhibitRemoveTabsConfig();
        INSTANCE = config;
    }
}
