package com.velbeno.login.userlogin.fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * A login page that names itself in the logs and builds its presenters through createPresenters,
 * to which a subclass adds its own.
 */
public abstract class LoginPresenterFragment extends LoginFragment {

    /** The page's presenters; the base has none of its own. */
    public PresenterV2 createPresenters() {
        return new PresenterV2();
    }

    @Override
    public final PresenterV2 createPresenter() {
        return createPresenters();
    }

    /** The page name its log events carry. */
    public abstract String getPageName();

    /** The kind of login page: 1 for the email pages. */
    public abstract int getFragmentType();

    @Override
    public int getPageType() {
        return getFragmentType();
    }
}
