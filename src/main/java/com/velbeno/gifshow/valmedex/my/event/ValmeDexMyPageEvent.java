/*
 * Carries a refresh flag and a page type for the profile page as an AssetEvent. The page type
 * starts at CREATE_PAGE, its setter rejects null, and each PageType keeps a fixed int code: 0 for
 * CREATE_PAGE, 1 for LIKE_PAGE.
 */
package com.velbeno.gifshow.valmedex.my.event;

import kotlin.jvm.internal.Intrinsics;

import events.AssetEvent;

public final class ValmeDexMyPageEvent implements AssetEvent {
    public boolean needRefresh;
    public PageType pageType = PageType.CREATE_PAGE;

    public final void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public final void setPageType(PageType pageType) {
        Intrinsics.checkNotNullParameter(pageType, "<set-?>");
        this.pageType = pageType;
    }

    public enum PageType {
        CREATE_PAGE(0),
        LIKE_PAGE(1);

        public final int value;

        PageType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
