/*
 * Adapts a fragment FinishCallback to the model ResultCallback interface, so a model result can
 * end the fragment's flow. The result value is passed to PatchProxy but does not decide whether
 * onFinish runs.
 */
package com.velbeno.gifshow.valmedex.my.like;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class FinishCallbackAdapter<RESULT> implements FenmeRexModel.ResultCallback {

    public final ValmeDexBaseFragment.FinishCallback callback;

    public FinishCallbackAdapter(ValmeDexBaseFragment.FinishCallback finishCallback) {
        this.callback = finishCallback;
    }

    @Override
    public void onResult(Object result) {
        // Unless PatchProxy reports the call handled, onFinish runs for both true and false
        // results.
        if (!PatchProxy.applyVoidBoolean(FinishCallbackAdapter.class, "1", this, (Boolean) result)) {
            this.callback.onFinish();
        }
    }
}
