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

import app.account3.AccountSwitchPresenter;

/**
 * The switch-account page (log page 30151): AccountSwitchPresenter shows the two stored accounts,
 * switches to the one tapped (or opens the login for an empty slot) and offers to remove one on a
 * long press.
 */
public class SwitchAccountFragment extends BaseFragment {

    @Nullable
    private PresenterV2 presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.switch_account_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new PresenterV2();
        presenter.add(new AccountSwitchPresenter());
        presenter.create(view);
        presenter.bind(this);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getPageId() {
        return 30151;
    }
}
