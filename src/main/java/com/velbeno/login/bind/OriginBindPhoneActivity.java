/*
 * Shows OriginBindPhoneFragment as the root fragment and, on creation, loads BindPhoneParams from
 * the launching intent through BindPhoneHelper. Swipe-back is added only when there are no params
 * or their force-bind tips are empty, and a swipe then acts as a back press.
 */
package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bindphone.BindPhoneHelper;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

import app.activity3.FragmentHostActivity;

import app.exception.SwipeLayoutFactory;

import util.StringUtils2;

public class OriginBindPhoneActivity extends FragmentHostActivity {
    public BindPhoneParams bindPhoneParams;
    public boolean bindFlag;
    public BindPhoneHelper bindPhoneHelper;

    @Override
    public int getPageMode() {
        return 1;
    }

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, OriginBindPhoneActivity.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Fragment) apply;
        }
        // The fragment is created without arguments; bind data is read in onCreate through
        // bindPhoneHelper instead.
        return new OriginBindPhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, OriginBindPhoneActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.bindPhoneHelper = new BindPhoneHelper(getIntent());
        this.bindPhoneParams = this.bindPhoneHelper.getBindPhoneParams();
        // Example: params whose mForceBindTips is non-empty get no swipe layout, so the page
        // cannot be swiped away, while null params or empty tips do get one.
        if (this.bindPhoneParams == null || StringUtils2.isEmpty(this.bindPhoneParams.mForceBindTips)) {
            SwipeLayoutFactory.createSwipeLayoutWithListener(this, new SwipeLayout.OnSwipedListener() {
                @Override
                public void onSwipedBack() {
                    // The listener does its own patch check against its anonymous class before
                    // forwarding to the activity's back handling.
                    if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                        OriginBindPhoneActivity.this.onBackPressed();
                    }
                }
            });
        }
    }
}
