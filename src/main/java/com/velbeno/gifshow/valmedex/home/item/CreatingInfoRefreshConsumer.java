/*
 * Reloads the creating notice whenever an AccountHolder event arrives;
 * ValmeDexHomeCreatingInfo.onBindModel subscribes it, so each such event starts another hint
 * fetch.
 */
package com.velbeno.gifshow.valmedex.home.item;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

public final class CreatingInfoRefreshConsumer<T> implements Consumer {

    public final ValmeDexHomeCreatingInfo.CreatingInfoModel model;

    public CreatingInfoRefreshConsumer(ValmeDexHomeCreatingInfo.CreatingInfoModel creatingInfoModel) {
        this.model = creatingInfoModel;
    }

    @Override
    public void accept(Object obj) {
        // The argument is cast to AccountHolder only to hand it to PatchProxy; its contents are
        // never read.
        if (!PatchProxy.applyVoidOneRefs((AccountHolder) obj, this, CreatingInfoRefreshConsumer.class, "1")) {
            this.model.loadNotice();
        }
    }
}
