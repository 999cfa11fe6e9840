/*
 * Sets up the login page title bar: doBindView finds the action bar, initParams injects the login
 * fragment, and subscribeEvents sets the title and a left-click listener that receives this
 * presenter.
 */
package com.velbeno.login.userlogin.presenter;

import util.ViewFinder;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import app.login.callback.LoginTitleLeftClickListener;

import app.callback5.ActivityResultListener;

public class LoginTitlePresenter extends PresenterV2 {
    public KwaiActionBar actionBar;
    public LoginFragment loginFragment;
    public ActivityResultListener activityResultListener;

    @Override
    public void subscribeEvents() {
        if (PatchProxy.applyVoid(this, LoginTitlePresenter.class, "3")) {
            return;
        }
        // Requires doBindView to have found the action bar; setTitle returns an object offering
        // setLeftClickListener, so both calls chain.
        this.actionBar.setTitle(2131836933).setLeftClickListener(new LoginTitleLeftClickListener(this));
    }

    @Override
    public void initParams() {
        if (PatchProxy.applyVoid(this, LoginTitlePresenter.class, "1")) {
            return;
        }
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, LoginTitlePresenter.class, "2")) {
            return;
        }
        this.actionBar = (KwaiActionBar) ViewFinder.findById(rootView, R.id.title_root);
    }
}
