package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.bind.fragment.ChangePhoneFragment;

import app.activity3.FragmentHostActivity;

import app.exception.SwipeLayoutFactory;

public class ChangePhoneActivity extends FragmentHostActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, ChangePhoneActivity.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }

        Bundle extras = getIntent().getExtras();
        int defaultCode = ChangePhoneFragment.DEFAULT_CODE;
        // The fragment's static factory slot is consulted with a null receiver; only when no patch
        // answers is a fragment built directly from the extras.
        Object created = PatchProxy.applyOneRefs(extras, null, ChangePhoneFragment.class, "2");
        Fragment fragment;
        if (created != PatchProxyResult.class) {
            fragment = (Fragment) created;
        } else {
            fragment = new ChangePhoneFragment();
            // The extras may be null, in which case the fragment is created with no arguments
            // bundle.
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ChangePhoneActivity.class, "2")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Added after super.onCreate; a patch that handles onCreate skips both calls.
        SwipeLayoutFactory.createSwipeLayout(this);
    }

    @Override
    public String getUrl() {
        return "ks://bind/changephone";
    }
}
