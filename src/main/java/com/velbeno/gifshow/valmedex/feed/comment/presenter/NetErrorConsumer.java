/*
 * Error handler that switches the presenter's content type to NET_ERROR for every Throwable it
 * receives, unless PatchProxy handles the call.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import com.kwai.robust.PatchProxy;

import debug.DebugFlags;

import io.reactivex.functions.Consumer;

public final class NetErrorConsumer<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter presenter;

    public NetErrorConsumer(ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(it, this, NetErrorConsumer.class, "1")) {
            if (DebugFlags.debugLevel != 0) {
                it.getMessage();
            }
            // The switch happens at every debug level; nothing in the error decides which state is
            // shown.
            this.presenter.setContentType(ValmedexCommentDisplayPresenter.ContentType.NET_ERROR);
        }
    }
}
