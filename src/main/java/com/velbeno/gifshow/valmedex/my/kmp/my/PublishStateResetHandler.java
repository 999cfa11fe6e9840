package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;

import valmedex.asset.WorkRef;

import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import io.reactivex.functions.Consumer;

public final class PublishStateResetHandler<T> implements Consumer {
    public final ValmeDexMyPublishedFragment_KMP.PublishedPage page;

    public PublishStateResetHandler(ValmeDexMyPublishedFragment_KMP.PublishedPage publishedPage) {
        this.page = publishedPage;
    }

    @Override
    public void accept(Object obj) {
        // Passes FALSE to the page list's initial-load callback. The event's own fields are not
        // read; only its arrival matters.
        if (!PatchProxy.applyVoidOneRefs((WorkRef) obj, this, PublishStateResetHandler.class, "1")) {
            ((ValmeDexMyPublishedPageViewModel) this.page.model()).getRecycleModel().getInitLoadCallback().accept(Boolean.FALSE);
        }
    }
}
