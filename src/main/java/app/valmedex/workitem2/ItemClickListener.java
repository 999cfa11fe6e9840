/*
 * Turns a tap on a work item into an ItemClick event, carrying the component's position at tap
 * time and the tapped view, dispatches it to the model, then reports a thumbnail click with an
 * empty parameter map.
 */
package app.valmedex.workitem2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final WorkItemComponent.Model model;
    public final WorkItemComponent component;

    @Override
    public final void onClick(View v) {
        // A handled PatchProxy call skips both the dispatch and the report.
        if (PatchProxy.applyVoidOneRefs(v, this, ItemClickListener.class, "1")) {
            return;
        }
        int index = this.component.getPosition();
        Intrinsics.checkNotNull(v);
        WorkItemComponent.Model.Event.ItemClick eventClick = new WorkItemComponent.Model.Event.ItemClick(index, v);
        this.model.dispatchIntent(eventClick);
        this.component.reportElementClick("THUMBNAIL_CLICK", new java.util.HashMap<>());
    }

    public ItemClickListener(WorkItemComponent component, WorkItemComponent.Model model) {
        this.component = component;
        this.model = model;
    }
}
