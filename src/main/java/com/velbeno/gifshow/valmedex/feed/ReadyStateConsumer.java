/*
 * Consumer that copies a Boolean visibility value into the view model's state model. The incoming
 * object is unboxed before PatchProxy is consulted, so it must be a non-null Boolean.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ReadyStateConsumer<T extends ValmeDexHomeFeedViewModel> implements FenmeRexModel.Consumer {
    public final T viewModel;

    public ReadyStateConsumer(T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        boolean visible = (Boolean) obj;
        if (!PatchProxy.applyVoidBoolean(ReadyStateConsumer.class, "1", this, visible)) {
            this.viewModel.getStateModel().setVisible(visible);
        }
    }
}
