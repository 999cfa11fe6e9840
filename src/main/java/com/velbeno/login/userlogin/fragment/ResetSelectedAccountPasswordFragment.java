package com.velbeno.login.userlogin.fragment;

import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.Map;

import app.login.ui.ResetPasswordBinder;

/**
 * The password reset of the account picked among several (LoginType.RESET_SELECT_ACCOUNT_PASSWORD):
 * it hands the picked user and its token info to the page's presenters (ResetPasswordBinder).
 * Those presenters are not in the tree, so the page shows nothing.
 */
public class ResetSelectedAccountPasswordFragment extends LoginFragment {
    public User user;
    public Map<String, String> map;

    @Override
    public PresenterV2 createPresenter() {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = super.getObjectsByTag(tag);
        objects.put(ResetSelectedAccountPasswordFragment.class, tag.equals("provider") ? new ResetPasswordBinder() : null);
        return objects;
    }
}
