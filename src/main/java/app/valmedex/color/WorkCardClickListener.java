package app.valmedex.color;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * A tap on the whole skit work card opens the work bound at the time of the tap through the card's
 * creative launcher.
 */
public final class WorkCardClickListener implements View.OnClickListener {
    public final SkitWorkCardComponent component;

    public WorkCardClickListener(SkitWorkCardComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, WorkCardClickListener.class, "1")) {
            return;
        }
        this.component.trackInfo.open(this.component.context(), (ValmeDexSkitWorkMixData) this.component.getData());
    }
}
