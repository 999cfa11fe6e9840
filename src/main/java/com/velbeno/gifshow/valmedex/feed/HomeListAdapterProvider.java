/*
 * Adapter factory for a recycle view model. Unless PatchProxy supplies one, each createAdapter
 * call builds a new follow component over the home list view model's followModel, so those
 * adapters share that one model.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import app.valmedex.component.FenmeRex;

import valmedex.follow.ValmedexFollowComponent;

public final class HomeListAdapterProvider implements ValmeDexRecycleViewModel.AdapterProvider {
    public final ValmeDexHomeListViewModel model;

    public HomeListAdapterProvider(ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.model = valmeDexHomeListViewModel;
    }

    @Override
    public FenmeRex<?> createAdapter() {
        Object result = PatchProxy.apply(this, HomeListAdapterProvider.class, "1");
        if (result != PatchProxyResult.class) {
            // A replacement adapter from PatchProxy is returned as is.
            return (FenmeRex) result;
        }
        return new ValmedexFollowComponent(this.model.followModel);
    }
}
