package com.velbeno.gifshow.valmedex.my;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handed to the selected tab's refresh. Its only job is to stop the pull-to-refresh spinner, so
 * refreshLayout must already be bound by onViewCreatedReady.
 */
public final class RefreshFinishCallback implements ValmeDexBaseFragment.FinishCallback {
    public final ValmeDexMyFragment fragment;

    public RefreshFinishCallback(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.applyVoid(this, RefreshFinishCallback.class, "1")) {
            return;
        }
        RefreshLayout refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            refreshLayout = null;
        }
        refreshLayout.setRefreshing(false);
    }
}
