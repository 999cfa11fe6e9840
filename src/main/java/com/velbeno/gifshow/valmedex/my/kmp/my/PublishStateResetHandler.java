package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;

import events.ItemSelectEventSource;

import app.valmedex.mypage.MyPublishedPageViewModel;

import io.reactivex.functions.Consumer;

public final class PublishStateResetHandler<T> implements Consumer {
    public final ValmeDexMyPublishedFragment_KMP.PublishedPage page;

    public PublishStateResetHandler(ValmeDexMyPublishedFragment_KMP.PublishedPage publishedPage) {
        this.page = publishedPage;
    }

    @Override
    public void accept(Object obj) {
        // Posts FALSE on the page list's reload event. The event's own fields are not read; only
        // its arrival matters.
        if (!PatchProxy.applyVoidOneRefs((ItemSelectEventSource) obj, this, PublishStateResetHandler.class, "1")) {
            ((MyPublishedPageViewModel) this.page.model()).getRecycleViewModel().getReloadEvent().post(Boolean.FALSE);
        }
    }
}
