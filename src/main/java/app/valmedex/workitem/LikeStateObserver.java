/*
 * Observer bound to one cell: it keeps the host, the work and its position, and on any change
 * value asks the host to redraw that cell's like state.
 */
package app.valmedex.workitem;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * Redraws a work cell's like icon and count when the work's notifyItemChange fires.
 */
public final class LikeStateObserver<T> implements Observer<Boolean> {

    public final WorkItemComponent host;
    public final ValmeDexSkitWorkMixData work;
    public final int position;

    public LikeStateObserver(WorkItemComponent host, ValmeDexSkitWorkMixData work, int position) {
        this.host = host;
        this.work = work;
        this.position = position;
    }

    @Override
    public void onChanged(Boolean changed) {
        // When this call returns true the redraw is skipped; the changed value itself is never
        // read.
        if (PatchProxy.applyVoidOneRefs(changed, this, LikeStateObserver.class, "1")) {
            return;
        }
        host.updateLikeState(work, position);
    }
}
