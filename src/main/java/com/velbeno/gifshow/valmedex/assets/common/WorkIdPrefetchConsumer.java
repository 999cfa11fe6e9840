/*
 * Handles item-inserted events for one cell. When the event's work id equals the id of the cell's
 * current work item, it asks the view model to prefetch that item and then rebinds the cell at its
 * current position. Events for other ids are ignored, as are events reaching a cell with no data.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.functions.Consumer;

import event.ItemInsertedEvent;

public final class WorkIdPrefetchConsumer<T> implements Consumer
{
    public final ValmeDexCommonAssetItemComponent component;
    public final ValmeDexCommonAssetItemComponent.ItemViewModel viewModel;
    
    public WorkIdPrefetchConsumer(final ValmeDexCommonAssetItemComponent component, final ValmeDexCommonAssetItemComponent.ItemViewModel viewModel) {
        this.component = component;
        this.viewModel = viewModel;
    }
    
    @Override
    public void accept(final Object o) {
        final ItemInsertedEvent itemInsertedEvent = (ItemInsertedEvent) o;
        if (PatchProxy.applyVoidOneRefs((Object)itemInsertedEvent, (Object)this, WorkIdPrefetchConsumer.class, "1")) {
            return;
        }
        final ValmeDexWorkItem workItem = (ValmeDexWorkItem)this.component.getData();
        if (workItem != null) {
            final ValmeDexCommonAssetItemComponent.ItemViewModel viewModel = this.viewModel;
            final ValmeDexCommonAssetItemComponent component = this.component;
            // Work ids are compared with == here, while WorkIdRefreshConsumer compares the string
            // form of the id with equals.
            if (workItem.getWorkId() == itemInsertedEvent.getWorkId()) {
                // The prefetch is requested before the rebind. prefetchWorkItem itself does
                // nothing unless the preload switch is on and the item is a video or an image.
                viewModel.prefetchWorkItem(workItem);
                component.bindItem(workItem, component.getPosition());
            }
        }
    }
}
