/*
 * Adapts a finish callback to a model result callback. Each result reaches the patch hook first,
 * and unless the hook handles it, the wrapped finish callback runs once.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

public final class FinishResultCallback<RESULT> implements FenmeRexModel.ResultCallback {
    public final ValmeDexBaseFragment.FinishCallback callback;

    public FinishResultCallback(ValmeDexBaseFragment.FinishCallback finishCallback) {
        this.callback = finishCallback;
    }

    @Override
    public void onResult(Object o) {
        // The result must be a Boolean or null for this cast. Its value only goes to the patch
        // hook, so onFinish runs whether it is true or false.
        if (!PatchProxy.applyVoidBoolean(FinishResultCallback.class, "1", this, (Boolean) o)) {
            this.callback.onFinish();
        }
    }
}
