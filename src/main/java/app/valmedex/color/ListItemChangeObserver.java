/*
 * LiveData observer that, whatever Boolean value arrives, asks the work item component to refresh
 * its like state for the held work at the held list index.
 */
package app.valmedex.color;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class ListItemChangeObserver<T> implements Observer {
    public final WorkItemComponent component;
    public final int index;
    public final ValmeDexSkitWorkMixData work;

    public ListItemChangeObserver(WorkItemComponent workItemComponent, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int i) {
        this.component = workItemComponent;
        this.work = valmeDexSkitWorkMixData;
        this.index = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Boolean) obj, this, ListItemChangeObserver.class, "1")) {
            return;
        }
        // The index is the value given when the observer was created and does not follow later
        // moves of the item.
        this.component.updateLikeState(this.work, this.index);
    }
}
