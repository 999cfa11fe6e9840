/*
 * Reacts to ItemRemovedEvent by refreshing a feed item component when the event names the work
 * that component is showing.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import event.ItemRemovedEvent;

import io.reactivex.functions.Consumer;

public final class WorkStatusConsumer2<T> implements Consumer {
    public final DetailPageFeedItemComponent component;

    public WorkStatusConsumer2(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.component = detailPageFeedItemComponent;
    }

    @Override
    public void accept(Object obj) {
        ItemRemovedEvent event = (ItemRemovedEvent) obj;
        if (!PatchProxy.applyVoidOneRefs(event, this, WorkStatusConsumer2.class, "1")) {
            ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem) this.component.getItemData();
            // Events for other works, or events that arrive while the component has no item data,
            // are ignored. A match reapplies the same item at the component's current position.
            if (valmeDexWorkItem != null && valmeDexWorkItem.getWorkId() == event.getWorkId()) {
                this.component.updateWorkItem(valmeDexWorkItem, this.component.getPosition());
            }
        }
    }
}
