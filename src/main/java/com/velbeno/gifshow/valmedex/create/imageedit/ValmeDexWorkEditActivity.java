/*
 * Sets up the window for image editing. On creation it plays an enter transition, paints the
 * navigation bar #17181A and switches to fullscreen, and finish swaps in an exit transition. Each
 * createFragment call returns a new ValmeDexImageEditFragment unless PatchProxy supplies one.
 */
package com.velbeno.gifshow.valmedex.create.imageedit;

import android.graphics.Color;
import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper;

import valmedex.host.BaseFragmentActivity;

import app.exception.NavigationBarUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Full-screen activity that hosts ValmeDexImageEditFragment.
 */
public final class ValmeDexWorkEditActivity extends BaseFragmentActivity {
    @Override
    @NotNull
    public ValmeDexBaseFragment createFragment() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkEditActivity.class, "2");
        return apply != PatchProxyResult.class ? (ValmeDexBaseFragment) apply : new ValmeDexImageEditFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexWorkEditActivity.class, "1")) {
            return;
        }
        super.onCreate(bundle);
        // The second argument, 0, leaves the outgoing screen without an exit animation.
        overridePendingTransition(2130772087, 0);
        NavigationBarUtil.setNavigationBarColor(getWindow(), Color.parseColor("#17181A"));
        SystemUiHelper.setFullscreen(getWindow());
    }

    @Override
    public void finish() {
        if (PatchProxy.applyVoid(this, ValmeDexWorkEditActivity.class, "3")) {
            return;
        }
        // overridePendingTransition takes effect only when called right after finish, so the order
        // here matters; 0 gives the screen beneath no enter animation.
        super.finish();
        overridePendingTransition(0, 2130772097);
    }
}
