package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.valmedex.mypage.MyPublishedPageViewModel;

public final class PublishCountUpdater<T> implements FenmeRexModel.ValueListener {
    public final MyPublishedPageViewModel pageModel;

    public PublishCountUpdater(MyPublishedPageViewModel myPublishedPageViewModel) {
        this.pageModel = myPublishedPageViewModel;
    }

    @Override
    public void onValue(Object obj) {
        // The value is a list position. With the publish button item at index 0, position 3
        // becomes scroll position 4; otherwise it is used unchanged.
        int i = ((Number) obj).intValue();
        if (!PatchProxy.applyVoidInt(PublishCountUpdater.class, "1", this, i)) {
            if (this.pageModel.contentType.getContainsPublishButtonItem()) {
                // shift past the publish button item at the head of the list
                this.pageModel.getRecycleViewModel().getScrollPosition().setValue(Integer.valueOf(i + 1));
            } else {
                this.pageModel.getRecycleViewModel().getScrollPosition().setValue(Integer.valueOf(i));
            }
        }
    }
}
