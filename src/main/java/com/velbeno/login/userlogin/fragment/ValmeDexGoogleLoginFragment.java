/*
 * Offers Google sign-in, a move to the email login, or closing, and builds no presenters. Each of
 * the three buttons gets a listener object that is given this fragment. The sign-in helper and its
 * listener are made once per fragment instance. onLoginResult passes a credential and success flag
 * on to the host only when the host is a LoginActivity.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.activity.LoginActivity;

import accessor.LoginResultListener;
import app.login.ui.GoogleLoginClickListener;
import app.login.ui.GoogleLoginCloseClickListener;
import app.login.ui.GoogleLoginToEmailClickListener;
import loginresult.LoginCredential;
import sociallogin.SocialLoginHelper;
import socialloginfactory.SocialLoginFactory;
import statusbar.StatusBarUtils;

/**
 * The Google login page: sign in with Google (the sign-in helper of platform 6, its result handed
 * to the host LoginActivity), go on to the email login page, or close.
 */
public class ValmeDexGoogleLoginFragment extends LoginFragment {
    /**
     * Both fields are final and set when the fragment is constructed, so they exist before any
     * view and last for its whole life.
     */
    public final SocialLoginHelper loginHelper = SocialLoginFactory.create(6);
    public final SocialLoginHelper.LoginListener loginListener = new LoginResultListener(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.valmedex_fragment_google_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the dark page runs under the status bar, as the email pages do
        StatusBarUtils.fitStatusBar(view);
        // The listeners receive the fragment, not the view, so they act through the page itself.
        view.findViewById(R.id.valmedex_login_by_google).setOnClickListener(new GoogleLoginClickListener(this));
        view.findViewById(R.id.valmedex_login_by_email).setOnClickListener(new GoogleLoginToEmailClickListener(this));
        view.findViewById(R.id.valmedex_google_login_page_close).setOnClickListener(new GoogleLoginCloseClickListener(this));
    }

    @Override
    public PresenterV2 createPresenter() {
        // No presenter tree: the page's behaviour is only the click listeners wired in
        // onViewCreated.
        return null;
    }

    @Override
    public void onLoginResult(LoginCredential credential, boolean success) {
        // instanceof is also false when getActivity() is null, so a result that arrives after
        // detach is dropped instead of throwing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).handleLoginResult(credential, success);
        }
    }
}
