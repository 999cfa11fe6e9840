/*
 * Hosts a ValmeDexSinglePageFragment as a single-fragment page. The intent extra edge2edge (false
 * when absent) decides edge-to-edge mode, and when it is set, onCreate paints the navigation bar
 * background after the base class has set up the window.
 */
package com.velbeno.gifshow.valmedex.base.activity;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexSinglePageFragment;

import valmedex.host.BaseFragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.appraise.EdgeToEdgeHelper;

public class ValmeDexSinglePageActivity extends BaseFragmentActivity {

    @Override
    public boolean isEdgeToEdge() {
        Object apply = PatchProxy.apply(this, ValmeDexSinglePageActivity.class, "3");
        if (apply != PatchProxyResult.class) return (Boolean) apply;
        // isEdgeToEdge reads the extra on every call, so the check in onCreate and any check made
        // by the base class see the same value.
        return getIntent().getBooleanExtra("edge2edge", false);
    }

    @Override
    public @NotNull ValmeDexBaseFragment createFragment() {
        Object apply = PatchProxy.apply(this, ValmeDexSinglePageActivity.class, "2");
        if (apply != PatchProxyResult.class) return (ValmeDexBaseFragment) apply;
        // A new fragment is returned on every call.
        return new ValmeDexSinglePageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexSinglePageActivity.class, "1")) return;
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate so the navigation bar background is applied to a window
        // that is already set up.
        if (isEdgeToEdge()) {
            EdgeToEdgeHelper.INSTANCE.applyNavigationBarBackground(this);
        }
    }

}
