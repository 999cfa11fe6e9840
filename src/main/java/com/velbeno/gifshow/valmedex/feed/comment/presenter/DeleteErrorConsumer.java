/*
 * Shows a fixed string resource as a toast whenever it receives any value, ignoring the value
 * itself; nothing is shown while the presenter returns no activity.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import android.app.Activity;

import toast.ToastHelper;

import io.reactivex.functions.Consumer;

public final class DeleteErrorConsumer<T> implements Consumer {
    public final ValmedexCommentDisplayPresenter presenter;

    public DeleteErrorConsumer(final ValmedexCommentDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        final Activity activity = this.presenter.getActivity();
        if (activity != null) {
            ToastHelper.show(2131887303, activity.getString(2131835856));
        }
    }
}
