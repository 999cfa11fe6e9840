/*
 * Supplier that reads the "enableFullScreenCommentPanel" switch, passing false as the fallback
 * argument. Its shared INSTANCE backs CommentSwitches.FULL_SCREEN_PANEL, which memoizes the first
 * result.
 */
package comment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class FullScreenCommentConfig implements Supplier<Boolean> {
    public static final FullScreenCommentConfig INSTANCE;

    public final Boolean get() {
        Supplier<Boolean> fullScreenPanel = CommentSwitches.FULL_SCREEN_PANEL;
        return SwitchConfigManager.B().getBooleanValue("enableFullScreenCommentPanel", false);
    }

    public FullScreenCommentConfig() {
    }

    static {
        FullScreenCommentConfig config = new FullScreenCommentConfig();
        INSTANCE = config;
    }
}
