package comment;

import yi.e0_2;
import yi.f0_2;

public final class CommentSwitches {
    public static final e0_2<Boolean> FULL_SCREEN_PANEL;
    public static final e0_2<Boolean> PROHIBIT_REMOVE_TABS;

    /**
     * Evaluates the switch on every call. Both switches are built once, during class
     * initialization.
     */
    public static final boolean isRemoveTabsProhibited() {
        return ((Boolean) PROHIBIT_REMOVE_TABS.get()).booleanValue();
    }

    static {
        FULL_SCREEN_PANEL = f0_2.a((e0_2) FullScreenCommentConfig.INSTANCE);
        PROHIBIT_REMOVE_TABS = f0_2.a((e0_2) ProhibitRemoveTabsConfig.INSTANCE);
    }
}
