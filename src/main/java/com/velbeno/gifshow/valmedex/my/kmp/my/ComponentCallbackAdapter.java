package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

/**
 * Forwards component actions to the fragment's callback. The callback is read on every action, so
 * one set later is still reached. With none set, the action is dropped.
 */
public final class ComponentCallbackAdapter implements FenmeRexModel.ActionListener {
    public final ValmeDexMyPublishedFragment_KMP fragment;

    public ComponentCallbackAdapter(ValmeDexMyPublishedFragment_KMP valmeDexMyPublishedFragment_KMP) {
        this.fragment = valmeDexMyPublishedFragment_KMP;
    }

    @Override
    public final void onAction() {
        if (!PatchProxy.applyVoid(this, ComponentCallbackAdapter.class, "1")) {
            FenmeRexFragment.Callback callback = this.fragment.getComponentCallback();
            if (callback != null) {
                callback.onAction();
            }
        }
    }
}
