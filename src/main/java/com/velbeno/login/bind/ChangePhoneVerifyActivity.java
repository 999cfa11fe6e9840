package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.bind.fragment.PhoneVerifyFragment;

import app.activity3.FragmentHostActivity;

import loginpage.LoginPageRequest;

import app.exception.SwipeLayoutFactory;

public class ChangePhoneVerifyActivity extends FragmentHostActivity {
    public LoginPageRequest phoneVerifier;

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, ChangePhoneVerifyActivity.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        // Unlike the other hosts here, none of the intent's extras are passed, so the fragment
        // starts without arguments.
        return new PhoneVerifyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ChangePhoneVerifyActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Added only once super.onCreate has returned.
        SwipeLayoutFactory.createSwipeLayout(this);
    }

    @Override
    public String getUrl() {
        return "ks://bind/changephoneverify";
    }
}
