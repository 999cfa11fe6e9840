package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.Map;

import accountmodel.LoginResponse;
import app.login.multiuser.MultiLoginAvatarPresenter;
import app.login.multiuser.MultiRetrieveAccountSelectPresenter;
import app.login.ui.MultiRetrieveOwner;
import retrieve.MultiRetrieveTState;
import util.IntentExtras;

/**
 * The account choice of a password reset whose answer named several accounts (an email or phone
 * shared by them, answer 711): the accounts with their avatars, the first preselected; confirming
 * opens the reset of the chosen account's password (MultiRetrieveAccountSelectPresenter). The
 * host's intent carries the answer as the multi-account login page's does (the accounts, the
 * token info the reset goes on with); MultiRetrieveOwner hands them and the answer to the
 * presenters.
 */
public class MultiRetrieveAccountSelectFragment extends MultiLoginAccountSelectFragment {
    /** The answer that named the accounts. */
    public LoginResponse loginResponse;
    /** The chosen reset method's answer (AccountApi.selectResetMethod), when one was asked for. */
    public MultiRetrieveTState retrieveState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginResponse = (LoginResponse) IntentExtras.getSerializableExtra(getActivity().getIntent(), "KEY_LOGIN_MULTI_USER_RESPONSE");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.multi_retrieve_account_select_fragment, container, false);
    }

    @Override
    public PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new MultiLoginAvatarPresenter());
        presenter.add(new MultiRetrieveAccountSelectPresenter());
        return presenter;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(MultiRetrieveAccountSelectFragment.class, tag.equals("provider") ? new MultiRetrieveOwner() : null);
        return map;
    }
}
