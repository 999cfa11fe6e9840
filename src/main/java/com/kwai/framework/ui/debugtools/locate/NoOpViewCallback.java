package com.kwai.framework.ui.debugtools.locate;

import adapter.AdapterViewHolder;

import android.view.View;

import presenter.PresenterFactory;

public final class NoOpViewCallback implements AdapterViewHolder.ViewCallback {
    public static final NoOpViewCallback instance = new NoOpViewCallback();

    /**
     * onBind has no effect, so views bound through this callback are left unchanged.
     */
    @Override
    public final void onBind(View view, PresenterFactory presenterFactory) {
    }
}
