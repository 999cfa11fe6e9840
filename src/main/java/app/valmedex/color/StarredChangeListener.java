/*
 * Updates a bound work card when a LikeEvent arrives. If the event's work id matches the item the
 * card currently holds, the listener copies the new starred state into that data and pushes TRUE
 * to its notifyItemChange.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import io.reactivex.functions.Consumer;

import event.LikeEvent;

import kotlin.jvm.internal.Intrinsics;

public final class StarredChangeListener<T> implements Consumer {
    public final WorkItemComponent component;

    @Override
    public void accept(Object o) {
        // The cast expects every emitted value to be a LikeEvent; any other type throws
        // ClassCastException.
        LikeEvent event = (LikeEvent) o;
        if (!PatchProxy.applyVoidOneRefs(event, this, StarredChangeListener.class, "1")) {
            ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) this.component.getData();
            // The item is read at event time, so the listener follows whatever data the component
            // holds at that moment. Intrinsics.areEqual compares the two ids without failing on
            // null.
            if (data != null && Intrinsics.areEqual(event.getWorkId(), data.id())) {
                data.setStarred(event.getStarred());
                data.getNotifyItemChange().setValue(Boolean.TRUE);
            }
        }
    }

    public StarredChangeListener(WorkItemComponent workItemComponent) {
        super();
        this.component = workItemComponent;
    }
}
