/*
 * Builds list item components by view type for the page's recycler view. Type 9999 and the
 * asset-loading type both get a UserInfoItemComponent, the title type gets an AssetsTitleComponent
 * bound to the view model's item listener, and every other type is handed to the page's own
 * createItemComponent.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.assets.item.AssetsTitleComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.mine.UserInfoItemComponent;

public final class RalviRiaOfCommonPage$a implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final CommonAssetsPageViewModel val$a;
    public final RalviRiaOfCommonPage val$b;

    @Override
    public final ValmeDexRecycleItemComponent createComponent(int type) {
        // A result from the patch proxy other than the PatchProxyResult.class marker replaces the
        // whole method body.
        Object result = PatchProxy.applyInt(RalviRiaOfCommonPage$a.class, "1", this, type);
        if (result != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) result;
        }
        // Checked first, so these two types never reach the page's delegate.
        if (type != 9999 && type != RalviRiaItemType.AssetLoading.getValue()) {
            if (type == RalviRiaItemType.TITLE_ITEM.getValue()) {
                return new AssetsTitleComponent(val$a.itemListener);
            }
            return val$b.createItemComponent(type);
        }
        return new UserInfoItemComponent();
    }

    public RalviRiaOfCommonPage$a(CommonAssetsPageViewModel viewModel, RalviRiaOfCommonPage page) {
        val$a = viewModel;
        val$b = page;
    }
}
