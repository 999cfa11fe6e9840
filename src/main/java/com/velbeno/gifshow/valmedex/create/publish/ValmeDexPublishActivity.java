/*
 * Hosts the publish fragment. createFragment returns a new ValmeDexPublishFragment unless
 * PatchProxy supplies one. onCreate plays an entry animation and lets the window extend past the
 * screen limits, and finish plays an exit animation.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import android.os.Bundle;
import android.view.WindowManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import valmedex.host.BaseFragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Full-screen host for ValmeDexPublishFragment, with its own enter and exit transitions.
 */
public final class ValmeDexPublishActivity extends BaseFragmentActivity {
    @Override
    public void finish() {
        if (PatchProxy.applyVoid(this, ValmeDexPublishActivity.class, "3")) {
            return;
        }
        super.finish();
        // Called after super.finish() so this exit animation replaces the default one; the
        // entering side gets 0, meaning none.
        overridePendingTransition(0, 2130772097);
    }

    @Override
    public boolean isEdgeToEdge() {
        return true;
    }

    @Override
    @NotNull
    public ValmeDexBaseFragment createFragment() {
        Object apply = PatchProxy.apply(this, ValmeDexPublishActivity.class, "2");
        return apply != PatchProxyResult.class ? (ValmeDexBaseFragment) apply : new ValmeDexPublishFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexPublishActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130772087, 0);
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen edges, in line with
        // isEdgeToEdge returning true.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
