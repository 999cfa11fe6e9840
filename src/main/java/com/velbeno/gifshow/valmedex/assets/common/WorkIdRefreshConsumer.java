/*
 * Rebinds one cell when a WorkRef event refers to its work item. It runs bindItem at the cell's
 * current position, which redraws status, cover, tags and selection from the item.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.functions.Consumer;

import valmedex.asset.WorkRef;

public final class WorkIdRefreshConsumer<T> implements Consumer
{
    public final ValmeDexCommonAssetItemComponent component;
    
    public WorkIdRefreshConsumer(final ValmeDexCommonAssetItemComponent component) {
        this.component = component;
    }
    
    @Override
    public void accept(final Object o) {
        final WorkRef workRef = (WorkRef) o;
        if (PatchProxy.applyVoidOneRefs((Object)workRef, (Object)this, WorkIdRefreshConsumer.class, "1")) {
            return;
        }
        final ValmeDexWorkItem workItem = (ValmeDexWorkItem)this.component.getData();
        if (workItem != null) {
            final ValmeDexCommonAssetItemComponent component = this.component;
            // Matching is by text: the item's id passes through String.valueOf before equals, so
            // an item with id 42 matches a WorkRef id equal to "42".
            if (String.valueOf(workItem.getWorkId()).equals(workRef.getWorkId())) {
                component.bindItem(workItem, component.getPosition());
            }
        }
    }
}
