package com.xingin.xhssharesdk;

import android.content.Context;

/**
 * Stand-in for the Xiaohongshu note-share SDK's support check (outside code, served by no
 * registry). The app is never installed here, so sharing a note is never supported.
 */
public final class XhsShareSdkTools {

    private XhsShareSdkTools() {
    }

    public static SupportResult isSupportShareNote(Context context) {
        return new SupportResult(false);
    }

    /** Whether the installed app can take a shared note. */
    public static final class SupportResult {
        private final boolean supportShare;

        public SupportResult(boolean supportShare) {
            this.supportShare = supportShare;
        }

        public boolean isSupportShare() {
            return supportShare;
        }
    }
}
