/*
 * Runs the fragment's close callback, if one is set, when the action fires.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

public final class PageRefreshListener implements FenmeRexModel.Action2 {
    public final ValmeDexMyPublishedFragment fragment;

    public PageRefreshListener(ValmeDexMyPublishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Copied once into a local so the check and the call use one reference; with no callback,
        // run does nothing.
        FenmeRexFragment.CloseCallback closeCallback = fragment.closeCallback;
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }
}
