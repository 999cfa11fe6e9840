/*
 * Error handler for a comment request: when the presenter still has an activity, it shows a toast
 * through ToastHelper with a fixed string resource as the message. The Throwable itself is never
 * read.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.app.Activity;

import com.kwai.robust.PatchProxy;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter owner;

    public ErrorToastConsumer(ValmedexCommentDisplayPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        // When PatchProxy handles the call, no toast is shown.
        if (!PatchProxy.applyVoidOneRefs((Throwable) o, this, ErrorToastConsumer.class, "1")) {
            Activity activity = this.owner.getActivity();
            if (activity != null) {
                ToastHelper.show(2131887319, activity.getString(2131837980));
            }
        }
    }
}
