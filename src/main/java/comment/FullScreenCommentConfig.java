package comment;

import com.kwai.sdk.switchconfig.a_2;

import com.google.common.base.Supplier;

public final class FullScreenCommentConfig implements Supplier<Boolean> {
    public static final FullScreenCommentConfig INSTANCE;

    public final Boolean get() {
        Supplier<Boolean> fullScreenPanel = CommentSwitches.FULL_SCREEN_PANEL;
        // Reads the switch on every call with nothing cached here, passing false as the default
        // value.
        return a_2.B().getBooleanValue("enableFullScreenCommentPanel", false);
    }

    public FullScreenCommentConfig() {
    }

    static {
        FullScreenCommentConfig config = new FullScreenCommentConfig();
        INSTANCE = config;
    }
}
