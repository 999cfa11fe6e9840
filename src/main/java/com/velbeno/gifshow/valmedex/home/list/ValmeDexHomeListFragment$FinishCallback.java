/*
 * Adapts a base-fragment FinishCallback to a FenmeRexModel result callback. Once PatchProxy
 * declines slot "1", onFinish runs for any result.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class ValmeDexHomeListFragment$FinishCallback<RESULT> implements FenmeRexModel.ResultCallback {
    public final ValmeDexBaseFragment.FinishCallback callback;

    public ValmeDexHomeListFragment$FinishCallback(ValmeDexBaseFragment.FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to Boolean only for the PatchProxy call, so a non-Boolean result
        // throws ClassCastException. Its value never decides whether onFinish runs.
        if (PatchProxy.applyVoidBoolean(ValmeDexHomeListFragment$FinishCallback.class, "1", this, (Boolean) result)) {
            return;
        }
        this.callback.onFinish();
    }
}
