/*
 * Click handler for the campaign entry. It disables the tapped view, opens a named page with an
 * empty parameter map and records a tracking event. It then writes 3 into the stored count kept
 * under the component's `showedCountKey`. That same key is incremented by `ViewCountSupplier`, so
 * a click overwrites whatever count had built up.
 */
package app.valmedex.invite;

import android.view.View;

import app.bramevio.KwaiRnLauncher;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.item.CampaignEntryComponent;

import storage.KeyValueStore;

import java.util.HashMap;
import java.util.Objects;

import kotlin.TuplesKt;

public final class InviteClickListener implements View.OnClickListener {
    public final CampaignEntryComponent item;

    public InviteClickListener(CampaignEntryComponent item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, InviteClickListener.class, "1")) {
            return;
        }
        // Disabling the view first means a second tap cannot reach this handler again unless
        // something re-enables the view.
        view.setEnabled(false);
        HashMap params = new HashMap();
        KwaiRnLauncher.openRnPage(this.item.context(), "ValmeDexCampaign", "springFestivalVenue", params);
        CampaignEntryComponent component = this.item;
        Objects.requireNonNull(component);
        // Tracking is skipped when this proxy call returns true; the event's type comes from the
        // component's current state text.
        if (!PatchProxy.applyVoid(component, CampaignEntryComponent.class, "10")) {
            component.track("INVITE_GUIDE_POINT", MapsKt.mapOf(TuplesKt.to("scene", "26chunjie"), TuplesKt.to("type", component.getStateText())));
        }
        // Absolute write, not an increment: a stored 1 or 5 both become 3.
        KeyValueStore.INSTANCE.putInt(this.item.showedCountKey, 3);
    }
}
