/*
 * Supplies the work the pager is currently showing. Each get() reads it from the view model's work
 * list, and this class keeps no copy of it.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class CurrentWorkProvider<T extends ValmeDexHomeFeedViewModel> implements FenmeRexModel.Supplier2<ValmeDexSkitWorkMixData> {
    public final T viewModel;

    public CurrentWorkProvider(T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ValmeDexSkitWorkMixData get() {
        Object result = PatchProxy.apply(this, CurrentWorkProvider.class, "1");
        // PatchProxyResult.class marks that no replacement value was supplied.
        return (ValmeDexSkitWorkMixData) (result == PatchProxyResult.class ? this.viewModel.getWorkListModel().getCurrentItem() : result);
    }
}
