package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.List;
import java.util.Map;

import app.account.AccountPreferences;
import app.login.ui.HistoryOneKeyLoginRegistrar;
import app.login2.HistoryLoginPresenter;
import io.reactivex.subjects.PublishSubject;
import switchaccount.SwitchAccountModel;

/**
 * The history one-key login page: the account this device signed in with last, which logs in
 * again with one tap (HistoryLoginPresenter), or another way to log in.
 */
public class HistoryOneKeyLoginV2Fragment extends LoginFragment {

    /** Tells the page's presenters that another way to log in was asked for. */
    public PublishSubject<Boolean> otherLoginDialogSubject = PublishSubject.create();
    /** The last account of this device (the first of its account list), or null. */
    @Nullable
    public SwitchAccountModel historyAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SwitchAccountModel> accounts = AccountPreferences.getSwitchAccounts(
                new TypeToken<List<SwitchAccountModel>>() { }.getType());
        historyAccount = accounts == null || accounts.isEmpty() ? null : accounts.get(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_history_login_fragment, container, false);
    }

    @Override
    public PresenterV2 createPresenter() {
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new HistoryLoginPresenter());
        return presenter;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(HistoryOneKeyLoginV2Fragment.class, tag.equals("provider") ? new HistoryOneKeyLoginRegistrar() : null);
        return map;
    }
}
