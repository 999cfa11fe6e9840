/*
 * Handles taps on a spring festival work card. It reports a CHUNJIE_WORK_CARD element click to the
 * owning component, then opens the ValmeDexCampaign page at springFestivalVenue with an empty
 * parameter map.
 */
package app.valmedex.color;

import android.view.View;
import android.widget.TextView;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

import java.util.HashMap;

import kotlin.TuplesKt;

import app.bramevio.KwaiRnLauncher;

public final class SpringFestivalClickListener implements View.OnClickListener {
    public final app.valmedex.color.SkitWorkCardComponent component;

    public SpringFestivalClickListener(app.valmedex.color.SkitWorkCardComponent component) {
        super();
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SpringFestivalClickListener.class, "1")) {
            return;
        }
        ValmeDexBaseComponent valmeDexBaseComponent = this.component;
        // Only a TextView supplies a label. Any other view, or a null text, reports button_name as
        // an empty string.
        TextView textView = view instanceof TextView ? (TextView) view : null;
        CharSequence str;
        if (textView == null || (str = textView.getText()) == null) {
            str = "";
        }
        valmeDexBaseComponent.reportElementClick("CHUNJIE_WORK_CARD", MapsKt.mapOf(TuplesKt.to("button_name", str)));
        // The page opens after the click has been reported, using the component's context.
        KwaiRnLauncher.openRnPage(this.component.context(), "ValmeDexCampaign", "springFestivalVenue", new HashMap<>());
    }
}
