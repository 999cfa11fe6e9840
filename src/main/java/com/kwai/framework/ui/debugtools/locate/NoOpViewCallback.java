/*
 * Stateless ViewCallback singleton whose onBind ignores both the view and the presenter, so bind
 * notifications sent to it have no effect.
 */
package com.kwai.framework.ui.debugtools.locate;

import recycler.AdapterViewHolder;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public final class NoOpViewCallback implements AdapterViewHolder.ViewCallback {
    public static final NoOpViewCallback instance = new NoOpViewCallback();

    @Override
    public final void onBind(View view, PresenterV2 presenter) {
    }
}
