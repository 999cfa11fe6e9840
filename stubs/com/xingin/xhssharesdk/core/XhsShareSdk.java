package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.model.sharedata.XhsNote;

/**
 * Stand-in for the Xiaohongshu note-share SDK (outside code, served by no registry). The app is
 * never installed here: shareNote opens nothing and returns null, so callers take their
 * share-failed branch.
 */
public final class XhsShareSdk {

    private XhsShareSdk() {
    }

    /** Returns the id of the started share session, or null when no share could start. */
    public static String shareNote(Context context, XhsNote note) {
        return null;
    }
}
