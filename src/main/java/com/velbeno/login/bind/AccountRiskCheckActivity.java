package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.userlogin.fragment.AccountRiskCheckFragment;

import app.activity3.FragmentHostActivity;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.SwipeLayoutFactory;

public final class AccountRiskCheckActivity extends FragmentHostActivity {

    @NotNull
    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, AccountRiskCheckActivity.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }

        // The fragment comes from the companion's factory slot when a patch supplies one;
        // otherwise a new fragment gets the extras, which may be null, as its arguments.
        AccountRiskCheckFragment.Companion companion = AccountRiskCheckFragment.Companion;
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(companion);
        Object created = PatchProxy.applyOneRefs(extras, companion, AccountRiskCheckFragment.Companion.class, "1");
        Fragment fragment;
        if (created != PatchProxyResult.class) {
            fragment = (Fragment) created;
        } else {
            fragment = new AccountRiskCheckFragment();
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, AccountRiskCheckActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has finished, and is skipped entirely when a patch
        // handles onCreate.
        SwipeLayoutFactory.createSwipeLayout(this);
    }


    @NotNull
    @Override
    public String getUrl() {
        return "ks://login/risk_check";
    }
}
