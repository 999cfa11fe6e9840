/*
 * Presenter that finds root_view in doBindView and, on bind, attaches a BackClickListener built
 * from this presenter, so clicks on the root view go to that listener.
 */
package com.velbeno.login.userlogin.presenter;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.login.callback.BackClickListener;

import util.ViewFinder;

public class RootClickPresenter
        extends PresenterV2 {

    public View rootView;

    @Override
    public void onBind() {
        rootView.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void doBindView(View view) {
        rootView = ViewFinder.findView(view, R.id.root_view);
    }
}
