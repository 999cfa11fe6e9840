/*
 * Keeps a cell's like state in step with LikeEvents. It copies the event's starred flag onto the
 * matching work data, then sets that data's notifyItemChange value so the cell redraws.
 */
package app.valmedex.workitem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import event.LikeEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a LikeEvent only to the work whose id matches the bound data. Unbound cells (null
 * data) ignore it.
 */
public final class StarSyncConsumer<T> implements Consumer {
    public final WorkItemComponent component;

    @Override
    public void accept(Object obj) {
        LikeEvent event = (LikeEvent) obj;
        if (PatchProxy.applyVoidOneRefs(event, this, StarSyncConsumer.class, "1")) {
            return;
        }
        // Read on each event, so a recycled cell compares against the work it shows now, not the
        // one it first showed.
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) component.getData();
        if (data != null && Intrinsics.areEqual(event.getWorkId(), data.id())) {
            data.setStarred(event.getStarred());
            data.getNotifyItemChange().setValue(Boolean.TRUE);
        }
    }

    public StarSyncConsumer(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }
}
