package com.velbeno.gifshow.valmedex.my.like;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

/**
 * Adapts a load-result listener to OnFinishListener. The boolean result is unboxed, so a null
 * throws. Otherwise onFinish runs for either value.
 */
public final class FinishCallback<RESULT> implements FenmeRexModel.ResultListener {
    public final ValmeDexBaseFragment.OnFinishListener callback;

    public FinishCallback(ValmeDexBaseFragment.OnFinishListener onFinishListener) {
        this.callback = onFinishListener;
    }

    @Override
    public void onResult(Object obj) {
        if (!PatchProxy.applyVoidBoolean(FinishCallback.class, "1", this, ((Boolean) obj).booleanValue())) {
            this.callback.onFinish();
        }
    }
}
