package com.velbeno.login.userlogin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.user.User;
import com.kwai.framework.model.user.UserInfo;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import accountmodel.LoginResponse;
import app.login.event.ElementReporter;
import app.login.multiuser.MultiLoginAccountSelectPresenter;
import app.login.multiuser.MultiLoginAvatarPresenter;
import app.login.ui.MultiLoginBinder;
import util.IntentExtras;

/**
 * The account choice after a login answered 711 (one phone, several accounts): the two accounts
 * with their avatars, the first preselected; confirming signs in again with the chosen account and
 * the login's token info (MultiLoginAccountSelectPresenter). The host's intent carries the login
 * response, the full phone and the login source (MultiUserIntentFiller); MultiLoginBinder hands
 * them to the presenters, the accounts among them (LoginResponse.mMultiUserInfos).
 */
public class MultiLoginAccountSelectFragment extends LoginFragment {
    /** The login source the selection was opened with. */
    public int tabIndex;
    /** The full phone (country code and number) the accounts share. */
    public String accountKey;
    /** The accounts to choose from. */
    public List<User> accountList;
    /** The token login info the chosen account signs in with. */
    public Map<String, String> accountMap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        LoginResponse response = (LoginResponse) IntentExtras.getSerializableExtra(intent, "KEY_LOGIN_MULTI_USER_RESPONSE");
        if (response != null) {
            accountMap = response.mTokenLoginInfo;
            if (response.mMultiUserInfos != null) {
                accountList = new ArrayList<>();
                for (UserInfo info : response.mMultiUserInfos) {
                    accountList.add(new User(info.mId, info.mName, info.mSex, info.mHeadUrl, info.mHeadUrls));
                }
            }
        }
        accountKey = IntentExtras.getStringExtra(intent, "KEY_LOGIN_MULTI_USER_FULL_PHONE");
        tabIndex = IntentExtras.getInt(intent, "KEY_MULTI_ACCOUNT_LOGIN_SOURCE", 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.multi_login_account_select_fragment, container, false);
    }

    @Override
    public PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new MultiLoginAvatarPresenter());
        presenter.add(new MultiLoginAccountSelectPresenter());
        return presenter;
    }

    /** Reports a click on this page with the given content. */
    public void logClickEvent(String name, int action, ClientContent.ContentPackage contentPackage) {
        ElementReporter.reportElement(name, 1, action, contentPackage);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(MultiLoginAccountSelectFragment.class, tag.equals("provider") ? new MultiLoginBinder() : null);
        return map;
    }
}
