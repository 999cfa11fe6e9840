package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

/**
 * Stand-in for the Xiaohongshu note-share SDK's image entry (outside code, served by no
 * registry): one image given by its content uri.
 */
public class XhsImageResourceBean {
    private final Uri uri;

    public XhsImageResourceBean(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
