/*
 * Shows ChangePhoneVerifyMethodFragment as the root fragment, with the launching intent's extras
 * as its arguments, and adds a swipe layout after creation. No route override is given here, so
 * getUrl comes from FragmentHostActivity.
 */
package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.login.bind.fragment.ChangePhoneVerifyMethodFragment;
import com.velbeno.login.http.response.ChangePhoneRiskResponse;

import app.activity3.FragmentHostActivity;

import app.exception.SwipeLayoutFactory;

public class ChangePhoneVerifyMethodsActivity extends FragmentHostActivity {
    public ChangePhoneRiskResponse riskResponse;

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, ChangePhoneVerifyMethodsActivity.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        Bundle extras = getIntent().getExtras();
        int defaultCode = ChangePhoneVerifyMethodFragment.DEFAULT_CODE;
        // The fragment's static factory slot is tried first with a null receiver; a non-marker
        // result is used as the fragment.
        Object created = PatchProxy.applyOneRefs(extras, null, ChangePhoneVerifyMethodFragment.class, "1");
        Fragment fragment;
        if (created != PatchProxyResult.class) {
            fragment = (Fragment) created;
        } else {
            fragment = new ChangePhoneVerifyMethodFragment();
            // Extras go in unchanged, including null when the intent carries none.
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ChangePhoneVerifyMethodsActivity.class, "1")) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; a patched onCreate skips it along with the super call.
        SwipeLayoutFactory.createSwipeLayout(this);
    }
}
