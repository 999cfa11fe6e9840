/*
 * Builds the grid's item components by view type. The upload type gets a tag component tied to the
 * page's paging helper. Every other type gets an identity card whose model is the page's filter
 * state.
 */
package com.velbeno.gifshow.valmedex.picker.identity.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import zenvemex.IdentityFilterPageViewModel;
import valmedex.identity.IdentityTagComponent;

public final class IdentityItemComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final IdentityFilterPageViewModel viewModel;

    public IdentityItemComponentFactory(IdentityFilterPageViewModel identityFilterPageViewModel) {
        this.viewModel = identityFilterPageViewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int i) {
        Object applyInt = PatchProxy.applyInt(IdentityItemComponentFactory.class, "1", this, i);
        if (applyInt != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) applyInt;
        }
        // Any type value other than UPLOAD_ITEM, including unknown ones, falls through to an
        // identity card.
        return i == RalviRiaItemType.UPLOAD_ITEM.getValue() ? new IdentityTagComponent(this.viewModel.getPagingHelper(), 2131558888) : new IdentityItemComponent(this.viewModel.getFilterState());
    }
}
