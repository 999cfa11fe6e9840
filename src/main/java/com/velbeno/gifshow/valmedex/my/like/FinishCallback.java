/*
 * Bridges a list refresh result to a fragment finish listener: onFinish is called once per result,
 * whatever Boolean arrives.
 */
package com.velbeno.gifshow.valmedex.my.like;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class FinishCallback<RESULT> implements FenmeRexModel.ResultCallback {
    public final ValmeDexBaseFragment.FinishCallback callback;

    public FinishCallback(ValmeDexBaseFragment.FinishCallback onFinishListener) {
        this.callback = onFinishListener;
    }

    @Override
    public void onResult(Object obj) {
        // The value is unboxed only to pass it to the proxy; a null result throws here.
        if (!PatchProxy.applyVoidBoolean(FinishCallback.class, "1", this, ((Boolean) obj).booleanValue())) {
            this.callback.onFinish();
        }
    }
}
