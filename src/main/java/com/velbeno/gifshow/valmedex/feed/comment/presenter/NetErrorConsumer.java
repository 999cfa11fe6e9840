package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import com.kwai.robust.PatchProxy;

import config.DebugFlags;

import wj2.g_2;

/**
 * Switches the comment panel to the network-error state whatever the Throwable is.
 */
public final class NetErrorConsumer<T> implements g_2 {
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
            // Set at every debug level.
            this.presenter.setContentType(ValmedexCommentDisplayPresenter.ContentType.NET_ERROR);
        }
    }
}
