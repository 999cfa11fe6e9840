package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.bind.fragment.ChangePhoneLoadingFragment;

import app.activity3.FragmentHostActivity;

import app.exception.SwipeLayoutFactory;

public class ChangePhoneCheckActivity extends FragmentHostActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, ChangePhoneCheckActivity.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }

        Bundle extras = getIntent().getExtras();
        int defaultCode = ChangePhoneLoadingFragment.DEFAULT_CODE;
        // A patch may supply the fragment through the fragment's static factory slot; otherwise
        // one is built here.
        Object created = PatchProxy.applyOneRefs(extras, null, ChangePhoneLoadingFragment.class, "1");
        Fragment fragment;
        if (created != PatchProxyResult.class) {
            fragment = (Fragment) created;
        } else {
            fragment = new ChangePhoneLoadingFragment();
            // Extras are handed over as they are, so a launch with no extras gives a fragment with
            // null arguments.
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ChangePhoneCheckActivity.class, "2")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate, and is skipped when a patch answers first.
        SwipeLayoutFactory.createSwipeLayout(this);
    }

    @Override
    public String getUrl() {
        return "ks://bind/changephonecheck";
    }
}
