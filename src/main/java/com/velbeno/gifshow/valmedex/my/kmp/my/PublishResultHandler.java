/*
 * Consumes DownloadRecord events. For a record that names a valid row, it mutates that row and
 * asks the list to redraw that row only.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.my.published.FavoredCallback;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import valmedex.asset.DownloadRecord;

import io.reactivex.functions.Consumer;

/**
 * Applies a favorite change to the published list: the item at the event's position is updated in
 * place through a FavoredCallback.
 */
public final class PublishResultHandler<T> implements Consumer {
    public final ValmeDexMyPublishedPageViewModel pageModel;

    public PublishResultHandler(ValmeDexMyPublishedPageViewModel myPublishedPageViewModel) {
        this.pageModel = myPublishedPageViewModel;
    }

    @Override
    public void accept(Object obj) {
        DownloadRecord it = (DownloadRecord) obj;
        if (!PatchProxy.applyVoidOneRefs(it, this, PublishResultHandler.class, "1")) {
            ValmeDexRecycleViewModel recycleModel = this.pageModel.getRecycleModel();
            // The row index is carried in the record's retries field.
            int position = it.retries;
            // Out-of-range indices are ignored without error. Examples are -1, or a value equal to
            // the list size after items were removed.
            if (position >= 0 && position < recycleModel.getDataList().size()) {
                new FavoredCallback<>(it).accept(recycleModel.getDataList().get(position));
                // The notice follows the mutation, so the redrawn row shows the new state. It
                // covers one position, not the whole list.
                recycleModel.getNotifyCallback().accept(new ValmeDexRecycleViewModel.NotifyItemChange(position));
            }
        }
    }
}
