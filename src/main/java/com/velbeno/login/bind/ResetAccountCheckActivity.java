package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.userlogin.fragment.ResetAccountLoadingFragment;

import app.activity3.FragmentHostActivity;

import app.exception.SwipeLayoutFactory;

public class ResetAccountCheckActivity extends FragmentHostActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, ResetAccountCheckActivity.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Fragment)apply;
        } else {
            Bundle extras = this.getIntent().getExtras();
            int defaultCode = ResetAccountLoadingFragment.DEFAULT_CODE;
            // The fragment's static factory slot is consulted with a null receiver; without a
            // patch result, a new fragment is built here.
            Object created = PatchProxy.applyOneRefs(extras, null, ResetAccountLoadingFragment.class, "1");
            Fragment fragment;
            if (created != PatchProxyResult.class) {
                fragment = (Fragment) created;
            } else {
                fragment = new ResetAccountLoadingFragment();
                // A launch with no extras passes null, leaving the fragment without an arguments
                // bundle.
                fragment.setArguments(extras);
            }
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.applyVoidOneRefs(savedInstanceState, this, ResetAccountCheckActivity.class, "2")) {
            super.onCreate(savedInstanceState);
            // The swipe layout is built only after super.onCreate, and neither call runs when a
            // patch handles onCreate.
            SwipeLayoutFactory.createSwipeLayout(this);
        }
    }

    @Override
    public String getUrl() {
        return "ks://bind/resetaccountcheck";
    }
}
