/*
 * Shows an error toast when a delete request fails, but only while the presenter still has an
 * activity; the throwable is cast and not otherwise used, and no rows or counts change.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.app.Activity;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class DeleteCommentErrorCallback<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Activity activity = presenter.getActivity();
        if (activity != null) {
            ToastHelper.show(2131887303, activity.getString(2131835482));
        }

    }

    public DeleteCommentErrorCallback(ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }
}
