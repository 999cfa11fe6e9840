/*
 * Click handler for the follow button: it may post a FollowEvent on RxBus, then it reports a
 * DISCOVER_MORE element click on its component.
 */
package valmedex.follow;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.ExploreFollowType;
import com.velbeno.gifshow.util.rx.RxBus;

import kotlin.TuplesKt;

import event.FollowEvent;

public final class FollowButtonClickListener implements View.OnClickListener {
    public final ValmedexFollowComponent component;

    public FollowButtonClickListener(ValmedexFollowComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy.applyVoidOneRefs returns true, the click counts as handled and nothing
        // else runs.
        if (PatchProxy.applyVoidOneRefs(view, this, FollowButtonClickListener.class, "1")) {
            return;
        }
        // The event is posted only when PatchProxy.applyVoid returns false for the component.
        if (!PatchProxy.applyVoid(this.component, ValmedexFollowComponent.class, "3")) {
            RxBus.INSTANCE.post(new FollowEvent());
        }

        // The reported status is always the NO_FOLLOWING value, and entry_source is fixed to
        // CLICK.
        String status = ExploreFollowType.NO_FOLLOWING.getValue();

        this.component.reportElementClick("DISCOVER_MORE", MapsKt.mapOf(TuplesKt.to("status", status), TuplesKt.to("entry_source", "CLICK")));
    }
}
