package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * The page ResetAccountCheckActivity shows while the account reset is checked: a loading
 * spinner. Its arguments are the activity's Intent extras.
 */
public class ResetAccountLoadingFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }
}
