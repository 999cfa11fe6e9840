/*
 * Error handler for publishing a comment: it turns the Throwable into a message with
 * ErrorLogger.toMessage and passes that text to the presenter's showError.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import valmedex.api.ErrorLogger;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PublishErrorConsumer<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter owner;

    public PublishErrorConsumer(ValmedexCommentDisplayPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(t, this, PublishErrorConsumer.class, "1")) {
            ValmedexCommentDisplayPresenter valmedexCommentDisplayPresenter = this.owner;
            // A null error delivered to this consumer throws here, before showError is reached.
            Intrinsics.checkNotNull(t);
            valmedexCommentDisplayPresenter.showError(ErrorLogger.toMessage$default(t, null, 1, null));
        }
    }
}
