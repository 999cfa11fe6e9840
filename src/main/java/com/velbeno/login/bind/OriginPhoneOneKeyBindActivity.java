/*
 * Shows OriginPhoneOneKeyBindFragment as the root fragment and, on creation, loads BindPhoneParams
 * through OneKeyBindHelper. The params come from a patch when one answers, or else from the
 * "bind_phone_params" serializable extra. A swipe layout that behaves like back is added only when
 * those params are null or carry no force-bind tips.
 */
package com.velbeno.login.bind;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bindphone.OneKeyBindHelper;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.login.bind.fragment.OriginPhoneOneKeyBindFragment;

import app.activity3.FragmentHostActivity;

import java.util.Objects;

import app.exception.SwipeLayoutFactory;

import util.StringUtils2;

public class OriginPhoneOneKeyBindActivity extends FragmentHostActivity {
    public BindPhoneParams bindPhoneParams;
    public OneKeyBindHelper oneKeyBindHelper;

    @Override
    public Fragment getRootFragment() {
        Object apply = PatchProxy.apply(this, OriginPhoneOneKeyBindActivity.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Fragment)apply;
        } else {
            // The fragment gets no arguments; the params are kept on the activity instead.
            return new OriginPhoneOneKeyBindFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.applyVoidOneRefs(savedInstanceState, this, OriginPhoneOneKeyBindActivity.class, "1")) {
            super.onCreate(savedInstanceState);
            this.oneKeyBindHelper = new OneKeyBindHelper(this.getIntent());
            Objects.requireNonNull(this.oneKeyBindHelper);
            // The helper's accessor is asked first through PatchProxy; only the marker result
            // falls back to reading the intent directly.
            Object params = PatchProxy.apply(this.oneKeyBindHelper, OneKeyBindHelper.class, "2");
            if (params != PatchProxyResult.class) {
                this.bindPhoneParams = (BindPhoneParams) params;
            } else {
                // A missing extra yields null params, which the next check treats as allowing
                // swipe-back.
                this.bindPhoneParams = (BindPhoneParams) this.oneKeyBindHelper.intent.getSerializableExtra("bind_phone_params");
            }
            // Non-empty mForceBindTips leaves out the swipe layout, so a forced bind cannot be
            // dismissed by swiping.
            if (this.bindPhoneParams == null || StringUtils2.isEmpty(this.bindPhoneParams.mForceBindTips)) {
                SwipeLayoutFactory.createSwipeLayoutWithListener(this, new SwipeLayout.OnSwipedListener() {
                    @Override
                    public void onSwipedBack() {
                        // Checks for a patch keyed on the listener's own class, then delegates to
                        // the activity's back handling.
                        if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                            OriginPhoneOneKeyBindActivity.this.onBackPressed();
                        }

                    }
                });
            }

        }
    }
}
