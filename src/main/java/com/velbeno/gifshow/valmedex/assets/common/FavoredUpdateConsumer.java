/*
 * Applies a favorite event to the one cell that owns this consumer. It walks the event's items and
 * looks for a work item whose work id equals the id of the component's current work item. For each
 * match it sets that item's favored flag from the event and pushes the flag into uiModel's favored
 * data, which redraws the cell. Items that are not work items change nothing, and neither does an
 * event arriving while the component has no data.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import events.FavoriteEvent;

import io.reactivex.functions.Consumer;

public final class FavoredUpdateConsumer<T> implements Consumer
{
    public final ValmeDexCommonAssetItemComponent component;
    
    public FavoredUpdateConsumer(final ValmeDexCommonAssetItemComponent component) {
        this.component = component;
    }
    
    @Override
    public void accept(final Object o) {
        final FavoriteEvent favoriteEvent = (FavoriteEvent) o;
        if (PatchProxy.applyVoidOneRefs((Object)favoriteEvent, (Object)this, FavoredUpdateConsumer.class, "1")) {
            return;
        }
        for (final ValmeDexAsset valmeDexAsset : (Iterable<ValmeDexAsset>) favoriteEvent.getItems()) {
            // Only ValmeDexWorkItem entries carry a work id to compare, so other asset kinds are
            // skipped.
            if (valmeDexAsset instanceof ValmeDexWorkItem) {
                final ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem)this.component.getData();
                boolean b = false;
                if (valmeDexWorkItem != null && ((ValmeDexWorkItem)valmeDexAsset).getWorkId() == valmeDexWorkItem.getWorkId()) {
                    b = true;
                }
                if (!b) {
                    continue;
                }
                // The data is read again after the match and written only if it is still non-null.
                // A duplicate entry for the same id just writes the same value twice.
                final ValmeDexWorkItem valmeDexWorkItem2 = (ValmeDexWorkItem)this.component.getData();
                if (valmeDexWorkItem2 == null) {
                    continue;
                }
                valmeDexWorkItem2.setFavored(favoriteEvent.isFavored());
                this.component.uiModel.getFavoredData().setValue(valmeDexWorkItem2.getFavored());
            }
        }
    }
}
