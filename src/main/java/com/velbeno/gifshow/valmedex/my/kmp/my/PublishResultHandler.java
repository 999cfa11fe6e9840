package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;

import events.FavoriteProvider;

import app.valmedex.mypage.MyPublishedPageViewModel;

import io.reactivex.functions.Consumer;

/**
 * Applies a favorite change to the published list: the item with the provider's id is updated in
 * place through a FavoriteItemSetter.
 */
public final class PublishResultHandler<T> implements Consumer {
    public final MyPublishedPageViewModel pageModel;

    public PublishResultHandler(MyPublishedPageViewModel myPublishedPageViewModel) {
        this.pageModel = myPublishedPageViewModel;
    }

    @Override
    public void accept(Object obj) {
        FavoriteProvider it = (FavoriteProvider) obj;
        if (!PatchProxy.applyVoidOneRefs(it, this, PublishResultHandler.class, "1")) {
            this.pageModel.getRecycleViewModel().updateItem(it.getItemId(), new FavoriteItemSetter<>(it));
        }
    }
}
