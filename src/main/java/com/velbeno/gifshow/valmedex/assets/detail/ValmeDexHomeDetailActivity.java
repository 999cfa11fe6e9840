/*
 * Gives its BaseFragmentActivity base the fragment to host. After the base onCreate has run, it
 * recolors the window's navigation bar from a color resource. Both methods first offer the call to
 * a PatchProxy hook and return the hook's result if it handles the call.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import valmedex.host.BaseFragmentActivity;

import app.exception.NavigationBarUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hosts a ValmeDexWorkDetailFragment as its content unless PatchProxy supplies a different fragment.
 */
public final class ValmeDexHomeDetailActivity extends BaseFragmentActivity {
    @Override
    @NotNull
    public ValmeDexBaseFragment createFragment() {
        Object result = PatchProxy.apply(this, ValmeDexHomeDetailActivity.class, "2");
        if (result != PatchProxyResult.class) {
            return (ValmeDexBaseFragment) result;
        }
        return new ValmeDexWorkDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When the hook handles onCreate, neither super.onCreate nor the navigation bar coloring
        // runs.
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexHomeDetailActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The color is applied after the base setup, so the window is already set up by the base
        // class.
        NavigationBarUtil.setNavigationBarColor(getWindow(), getResources().getColor(2131102816));
    }
}
