/*
 * Click listener that opens the create page for the tracked action's destination from a bottom tab
 * component, passing a sticky flag set to true.
 */
package app.cyvadex;

import android.view.View;

import app.valmedex.entrance.QuavoZaAction;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.home.entrance.EntranceCommonModel;

import kotlin.TuplesKt;

public final class ClickTracker implements View.OnClickListener {
    public final BottomTabComponent component;
    public final QuavoZaAction tracker;

    @Override
    public final void onClick(View v) {
        // The body runs only when the patch proxy call returns false, meaning no patch took over
        // the click.
        if (!PatchProxy.applyVoidOneRefs(v, this, ClickTracker.class, "1")) {
            ValmeDexUiComponent uiComponent = this.component;
            // The extras map holds exactly one entry: the sticky key mapped to Boolean.TRUE.
            EntranceCommonModel.openCreatePage(uiComponent, uiComponent.context(), this.tracker.getDestination(),
                    MapsKt.hashMapOf(TuplesKt.to(EntranceCommonModel.getStickyKey(), Boolean.TRUE)));
        }
    }

    public ClickTracker(BottomTabComponent component, QuavoZaAction tracker) {
        this.component = component;
        this.tracker = tracker;
    }
}
