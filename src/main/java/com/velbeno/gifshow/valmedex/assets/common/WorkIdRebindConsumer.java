/*
 * Rebinds one cell when an item-removed event names its work id. bindItem runs again on the cell's
 * current item at the cell's current position, so loading, failure, favored, cover, tag and select
 * state are all recomputed. Unlike the insert handler, no prefetch is started.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.functions.Consumer;

import event.ItemRemovedEvent;

public final class WorkIdRebindConsumer<T> implements Consumer
{
    public final ValmeDexCommonAssetItemComponent component;
    
    public WorkIdRebindConsumer(final ValmeDexCommonAssetItemComponent component) {
        this.component = component;
    }
    
    @Override
    public void accept(final Object o) {
        final ItemRemovedEvent itemRemovedEvent = (ItemRemovedEvent) o;
        if (PatchProxy.applyVoidOneRefs((Object)itemRemovedEvent, (Object)this, WorkIdRebindConsumer.class, "1")) {
            return;
        }
        // A cell with no data ignores the event, and so does a cell whose item has a different id.
        final ValmeDexWorkItem workItem = (ValmeDexWorkItem)this.component.getData();
        if (workItem != null) {
            final ValmeDexCommonAssetItemComponent component = this.component;
            if (workItem.getWorkId() == itemRemovedEvent.getWorkId()) {
                component.bindItem(workItem, component.getPosition());
            }
        }
    }
}
