/*
 * The refresh listener attaches this callback to the selected tab's child fragment. When that
 * fragment reports completion, onFinish stops the pull-to-refresh spinner on the owning
 * ValmeDexMyKCMPFragment.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexMyKCMPFragment$RefreshFinishCallback implements ValmeDexBaseFragment.FinishCallback {

    public final ValmeDexMyKCMPFragment fragment;

    @Override
    public final void onFinish() {
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment$RefreshFinishCallback.class, "1")) {
            return;
        }
        RefreshLayout refreshLayout = null;
        KwaiRefreshLayout kwaiRefreshLayout = this.fragment.refreshLayout;
        // refreshLayout is bound only in onViewCreatedReady, so an unset field raises
        // UninitializedPropertyAccessException here instead of a null dereference.
        if (kwaiRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        } else {
            refreshLayout = kwaiRefreshLayout;
        }
        // Passing false only stops the spinner and leaves any data reload untouched.
        refreshLayout.setRefreshing(false);
    }

    public ValmeDexMyKCMPFragment$RefreshFinishCallback(ValmeDexMyKCMPFragment fragment) {
        this.fragment = fragment;
    }
}
