/*
 * LiveData observer that, on each change, asks its WorkItemComponent to refresh the like state for
 * the data and position fixed at construction. The emitted Boolean is cast but not otherwise read.
 */
package app.valmedex.workitem;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class PublishStatusObserver<T> implements Observer {
    public final WorkItemComponent component;
    public final ValmeDexSkitWorkMixData data;
    public final int position;

    public PublishStatusObserver(WorkItemComponent workItemComponent, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int i) {
        this.component = workItemComponent;
        this.data = valmeDexSkitWorkMixData;
        this.position = i;
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws ClassCastException for a non-Boolean value before anything else runs.
        if (PatchProxy.applyVoidOneRefs((Boolean) o, this, PublishStatusObserver.class, "1")) {
            return;
        }
        component.updateLikeState(this.data, this.position);
    }
}
