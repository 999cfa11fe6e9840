/*
 * Reads the title and the two reset tokens from the arguments when the fragment is created. Each
 * time the view is created it builds a title presenter and a reset presenter on it, and it
 * destroys them when the view goes. getObjectsByTag answers with a single entry: a new
 * SetPasswordOwner under the "provider" tag, null otherwise.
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
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import account.password.ResetPasswordPresenter;
import account.password.SetPasswordTitlePresenter;
import app.login.ui.SetPasswordOwner;
import kcmp.tag.TagQuery;

/**
 * The set-password page (LoginType.SET_PASSWORD): a new password for the signed-in account's
 * phone, sent with the reset token. The title and the tokens come as arguments (the host's extras)
 * under the keys the presenters read them by (SetPasswordOwner).
 */
public class SetPasswordFragment extends BaseFragment implements TagQuery {
    public String phoneNumber;
    public String countryCode;
    public String verifyCode;
    public String title;
    public String resetToken;
    public String authToken;

    @Nullable
    private PresenterV2 presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the page opens without them; then the title and both tokens stay
        // null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null for a missing key, so each absent extra simply leaves its
            // field null.
            title = arguments.getString("SET_PASSWORD_TITLE");
            resetToken = arguments.getString("RESET_PASSWORD_TOKEN");
            authToken = arguments.getString("RESET_PASSWORD_AUTH_TOKEN");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set_password_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new tree for each view: the previous one was destroyed in onDestroyView, so a
        // recreated view never keeps stale presenters.
        presenter = new PresenterV2();
        presenter.add(new SetPasswordTitlePresenter());
        presenter.add(new ResetPasswordPresenter());
        presenter.create(view);
        // create attaches the presenters to the view before bind hands them the fragment.
        presenter.bind(this);
    }

    @Override
    public void onDestroyView() {
        // presenter is null before the first view and after a destroy, so the guard prevents a
        // second destroy and the cleared field releases the tree.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        // The tree is destroyed before the base class's own view teardown.
        super.onDestroyView();
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Each call builds a new SetPasswordOwner; any other tag yields null.
        return tag.equals("provider") ? new SetPasswordOwner() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // The map is new, so it holds only this class's entry and no base-class entries.
        map.put(SetPasswordFragment.class, getObjectByTag(tag));
        return map;
    }
}
