package com.velbeno.login.userlogin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.framework.model.user.User;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.presenter.ResetSelectedAccountPasswordPresenter;

import java.util.Map;

import app.login.ui.ResetPasswordBinder;
import util.IntentExtras;

/**
 * The password reset of the account picked among several (LoginType.RESET_SELECT_ACCOUNT_PASSWORD):
 * the new-password page of the captcha reset, for the picked user, which the host's intent carries
 * with the token info of the answer that named the accounts; ResetPasswordBinder hands both to the
 * page's presenters, and the reset goes to the server with them (ResetSelectedAccountPasswordPresenter).
 */
public class ResetSelectedAccountPasswordFragment extends CaptchaResetPasswordFragment {
    public User user;
    public Map<String, String> map;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        user = (User) IntentExtras.getSerializableExtra(intent, "KEY_RESET_SELECTED_USER");
        map = (Map<String, String>) IntentExtras.getSerializableExtra(intent, "KEY_RESET_SELECTED_USER_TOKEN");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.reset_selected_account_password_fragment, container, false);
    }

    @Override
    public PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new ResetSelectedAccountPasswordPresenter());
        return presenter;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = super.getObjectsByTag(tag);
        objects.put(ResetSelectedAccountPasswordFragment.class, tag.equals("provider") ? new ResetPasswordBinder() : null);
        return objects;
    }
}
