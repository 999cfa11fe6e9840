/*
 * Adapts a no-argument Action2 to the fragment's close callback: run() calls onClose on
 * fragment.closeCallback when one is set.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

public final class ComponentCallbackAdapter implements FenmeRexModel.Action2 {
    public final ValmeDexMyPublishedFragment_KMP fragment;

    public ComponentCallbackAdapter(ValmeDexMyPublishedFragment_KMP valmeDexMyPublishedFragment_KMP) {
        this.fragment = valmeDexMyPublishedFragment_KMP;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ComponentCallbackAdapter.class, "1")) {
            // The field is read on every run, not captured once, so a callback set or cleared
            // later is used; with none set, run does nothing.
            FenmeRexFragment.CloseCallback callback = this.fragment.closeCallback;
            if (callback != null) {
                callback.onClose();
            }
        }
    }
}
