package com.xingin.xhssharesdk.model.sharedata;

import java.util.List;

/**
 * Stand-in for the Xiaohongshu note-share SDK's image list (outside code, served by no registry).
 */
public class XhsImageInfo {
    private final List<XhsImageResourceBean> imageResourceList;

    public XhsImageInfo(List<XhsImageResourceBean> imageResourceList) {
        this.imageResourceList = imageResourceList;
    }

    public List<XhsImageResourceBean> getImageResourceList() {
        return imageResourceList;
    }
}
