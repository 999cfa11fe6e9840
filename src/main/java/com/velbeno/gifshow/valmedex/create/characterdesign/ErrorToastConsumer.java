/*
 * Error consumer for a character-design request. On any Throwable it shows a generic error toast,
 * but only while the requestId it was built with still equals the view model's latestRequestId.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import app.exception.AppContext;
import app.feed.ToastHelper;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer {
    public final long requestId;
    public final ValmeDexCharacterDesignViewModel model;

    public ErrorToastConsumer(long j, ValmeDexCharacterDesignViewModel valmeDexCharacterDesignViewModel) {
        this.requestId = j;
        this.model = valmeDexCharacterDesignViewModel;
    }

    @Override
    public final void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((Throwable) o, this, ErrorToastConsumer.class, "1")) {
            // Failures of older requests are dropped silently, so only the newest request's
            // failure reaches the user.
            if (this.requestId == this.model.latestRequestId) {
                ToastHelper.INSTANCE.showErrorToast(AppContext.getString2(2131822162));
            }
        }
    }
}
