/*
 * Hosts the operations landing page fragment in a full-screen activity. The activity slides up
 * from the bottom when it opens and slides back down when it finishes.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import android.graphics.Color;
import android.os.Bundle;

import valmedex.host.BaseFragmentActivity;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper;

import app.exception.NavigationBarUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import statusbar.StatusBarUtils;

public final class ValmeDexOperationsLandingPageActivity extends BaseFragmentActivity {
    @Override
    @NotNull
    public ValmeDexBaseFragment createFragment() {
        Object apply = PatchProxy.apply(this, ValmeDexOperationsLandingPageActivity.class, "3");
        // Returns a new ValmeDexOperationsLandingPageFragment whenever no patch supplies a
        // fragment.
        return apply != PatchProxyResult.class ? (ValmeDexBaseFragment) apply : new ValmeDexOperationsLandingPageFragment();
    }

    @Override
    public void finish() {
        if (!PatchProxy.applyVoid(this, ValmeDexOperationsLandingPageActivity.class, "2")) {
            super.finish();
            // This runs after super.finish so that the slide-down exit animation replaces the
            // default transition; the 0 gives the screen underneath no enter animation.
            overridePendingTransition(0, R.anim.slide_out_bottom_history);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (!PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexOperationsLandingPageActivity.class, "1")) {
            super.onCreate(bundle);
            // This is set right after super.onCreate so that the slide-up enter animation applies
            // to this opening.
            overridePendingTransition(R.anim.slide_up_bottom_history, 0);
            // The window is made full screen with a black navigation bar. The fragment compensates
            // by adding the status bar height to its background view.
            NavigationBarUtil.setNavigationBarColor(getWindow(), Color.parseColor("#000000"));
            StatusBarUtils.setStatusBar(this, 0, false);
            SystemUiHelper.setFullscreen(getWindow());
        }
    }
}
