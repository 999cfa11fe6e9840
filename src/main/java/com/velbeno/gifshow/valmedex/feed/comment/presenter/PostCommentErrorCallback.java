/*
 * Shows an error toast when publishing a comment or reply fails, provided the presenter still has
 * an activity; the rows and the comment count are left as they were.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.app.Activity;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class PostCommentErrorCallback<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Activity activity = presenter.getActivity();
        if (activity != null) {
            ToastHelper.show(2131887303, activity.getString(2131835482));
        }

    }

    public PostCommentErrorCallback(ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }
}
