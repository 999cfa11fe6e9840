package app.valmedex.color;

import android.view.View;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * The confirm button of a skit work card: logs CHUNJIE_WORK_CARD with the button's text as
 * button_name, like the learn-more button, then opens the bound work through the card's creative
 * launcher.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final SkitWorkCardComponent component;

    public ConfirmClickListener(SkitWorkCardComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ConfirmClickListener.class, "1")) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        this.component.reportElementClick("CHUNJIE_WORK_CARD", MapsKt.mapOf(TuplesKt.to("button_name", text == null ? "" : text)));
        this.component.trackInfo.open(this.component.context(), (ValmeDexSkitWorkMixData) this.component.getData());
    }
}
