/*
 * Wraps a FinishCallback as a FenmeRexModel.ResultCallback, so that the published list's refresh
 * result ends in onFinish.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class MyPublishedFinishListener<RESULT> implements FenmeRexModel.ResultCallback {

    public final ValmeDexBaseFragment.FinishCallback callback;

    public MyPublishedFinishListener(ValmeDexBaseFragment.FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to Boolean, which throws for any other type; its value goes only to
        // PatchProxy, and onFinish runs whenever PatchProxy returns false.
        if (!PatchProxy.applyVoidBoolean(MyPublishedFinishListener.class, "1", this, (Boolean) result)) {
            this.callback.onFinish();
        }
    }
}
