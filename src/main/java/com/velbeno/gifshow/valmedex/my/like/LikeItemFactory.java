/*
 * Builds list item components by view type. Type 9999 gets a user-info item, and every other type
 * gets a like-work item bound to the view model's item model.
 */
package com.velbeno.gifshow.valmedex.my.like;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import app.valmedex.mine.UserInfoItemComponent;

public final class LikeItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {

    public final LikeViewModel viewModel;

    public LikeItemFactory(LikeViewModel likeViewModel) {
        this.viewModel = likeViewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int i) {
        Object applyInt = PatchProxy.applyInt(LikeItemFactory.class, "1", this, i);
        if (applyInt != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) applyInt;
        }
        if (i == 9999) {
            return new UserInfoItemComponent();
        }
        // All work items share one item model, so the click listener that LikePage sets on it
        // serves every cell. The false argument becomes showLikeState.
        return new LikeWorkItemComponent(this.viewModel.getItemModel(), false);
    }
}
