/*
 * Handles an inserted-item event. When the owner's bound work item has the same work id, that held
 * item is rebound at the owner's position.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import event.ItemInsertedEvent;
import io.reactivex.functions.Consumer;

public final class WorkStatusConsumer<T> implements Consumer<ItemInsertedEvent> {
    public final DetailPageFeedItemComponent owner;

    public WorkStatusConsumer(DetailPageFeedItemComponent detailPageFeedItemComponent){
        super();
        this.owner=detailPageFeedItemComponent;
    }
    @Override
    public void accept(ItemInsertedEvent itemInsertedEvent) {
        
        if (PatchProxy.applyVoidOneRefs(itemInsertedEvent,this,WorkStatusConsumer.class,"1")) {
            return;
        }
        ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem) owner.getItemData();
        // Missing item data or a different work id leaves the owner untouched.
        if (valmeDexWorkItem != null && valmeDexWorkItem.getWorkId() == itemInsertedEvent.getWorkId()) {
            
            owner.updateWorkItem(valmeDexWorkItem,owner.getPosition());
            // Only the current page refreshes the bottom bar state, so off-screen pages update
            // their item alone.
            if(owner.isCurrentItem()){
                owner.bottomBarModel.refreshState();
            }
        }
    }
}
