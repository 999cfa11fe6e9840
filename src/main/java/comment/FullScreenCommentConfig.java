package comment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import yi.e0_2;

public final class FullScreenCommentConfig implements e0_2<Boolean> {
    public static final FullScreenCommentConfig INSTANCE;

    public final Boolean get() {
        e0_2<Boolean> fullScreenPanel = CommentSwitches.FULL_SCREEN_PANEL;
        // Reads the switch on every call with nothing cached here, passing false as the default
        // value.
        return SwitchConfigManager.B().getBooleanValue("enableFullScreenCommentPanel", false);
    }

    public FullScreenCommentConfig() {
    }

    static {
        FullScreenCommentConfig config = new FullScreenCommentConfig();
        INSTANCE = config;
    }
}
