package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * The page ResetAccountCheckActivity shows while the account reset is checked: a loading
 * spinner over "Checking your account…" (the change-phone check's loading layout). Its
 * arguments are the activity's Intent extras.
 */
public class ResetAccountLoadingFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_change_phone_loading, container, false);
    }
}
