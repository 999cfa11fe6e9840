/*
 * Handles a tap on a liked-work cell. The tap is forwarded to the item model's shared click
 * handler with the cell's current position and the tapped view. Nothing happens when the cell has
 * no bound data or the model has no handler.
 */
package com.velbeno.gifshow.valmedex.my.like;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

public final class WorkItemClickListener implements View.OnClickListener {

    public final LikeWorkItemComponent component;
    public final LikeWorkItemComponent.LikeWorkItemModel itemModel;

    public WorkItemClickListener(LikeWorkItemComponent likeWorkItemComponent, LikeWorkItemComponent.LikeWorkItemModel likeWorkItemModel) {
        this.component = likeWorkItemComponent;
        this.itemModel = likeWorkItemModel;
    }

    @Override
    public final void onClick(View view) {
        // The data check keeps taps on a cell without bound data from reaching the handler.
        if (!PatchProxy.applyVoidOneRefs(view, this, WorkItemClickListener.class, "1") && ((ValmeDexSkitWorkMixData) this.component.getData()) != null) {
            LikeWorkItemComponent.LikeWorkItemModel likeWorkItemModel = this.itemModel;
            LikeWorkItemComponent likeWorkItemComponent = this.component;
            FenmeRexModel.BiConsumer2<Integer, View> biConsumer2 = likeWorkItemModel.itemClickListener;
            if (biConsumer2 != null) {
                // The position is read when the tap happens, not when the listener was created, so
                // it reflects the cell's current binding.
                Integer position = likeWorkItemComponent.getPosition();
                Intrinsics.checkNotNull(view);
                biConsumer2.accept(position, view);
            }
        }
    }
}
