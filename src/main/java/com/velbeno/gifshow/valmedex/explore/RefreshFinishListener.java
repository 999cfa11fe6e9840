/*
 * Stops the refresh indicator of the given KwaiRefreshLayout once a fragment reports that its work
 * is finished. The layout is fixed when the listener is built, and onFinish only ever sets
 * refreshing to false.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class RefreshFinishListener implements ValmeDexBaseFragment.FinishCallback {

    public final /* synthetic */ KwaiRefreshLayout layout;

    public RefreshFinishListener(KwaiRefreshLayout kwaiRefreshLayout) {
        this.layout = kwaiRefreshLayout;
    }

    @Override // com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment.FinishCallback
    public final void onFinish() {
        if (PatchProxy.applyVoid(this, RefreshFinishListener.class, "1")) {
            return;
        }
        this.layout.setRefreshing(false);
    }
}
