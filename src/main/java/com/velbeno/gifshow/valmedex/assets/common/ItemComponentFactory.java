/*
 * Maps a recycler item type to the component that renders it on an assets page. createComponent
 * first checks 9999 and the loading type, which share one component, then the title type. It hands
 * every other type to the page's abstract createItemComponent, so subclasses only supply their own
 * item kinds. Title items are built with the view model's itemListener.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import app.valmedex.mine.UserInfoItemComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.assets.item.AssetsTitleComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

public final class ItemComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final RalviRiaOfCommonPage page;
    public final CommonAssetsPageViewModel viewModel;

    public ItemComponentFactory(CommonAssetsPageViewModel viewModel, RalviRiaOfCommonPage page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final ValmeDexRecycleItemComponent createComponent(int i) {
        // A result other than PatchProxyResult.class is returned instead of the normal mapping.
        Object result = PatchProxy.applyInt(ItemComponentFactory.class, "1", this, i);
        if (result != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) result;
        }
        // type 9999 and the loading type share the plain layout item
        if (i != 9999 && i != RalviRiaItemType.AssetLoading.getValue()) {
            if (i == RalviRiaItemType.TITLE_ITEM.getValue()) {
                return new AssetsTitleComponent(this.viewModel.itemListener);
            }
            // Subclasses must cover all remaining types. Their result is returned as is.
            return this.page.createItemComponent(i);
        }
        return new UserInfoItemComponent();
    }
}
