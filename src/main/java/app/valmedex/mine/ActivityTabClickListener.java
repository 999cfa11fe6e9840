/*
 * Handles a tap on the task menu's activity tab. It first reports an ACTIVITY_TAB click tagged
 * activity_name 26chunjie, then opens the springFestivalVenue page of ValmeDexCampaign through
 * KwaiRnLauncher.openRnPage with an empty parameter map.
 */
package app.valmedex.mine;

import android.view.View;

import app.bramevio.KwaiRnLauncher;

import com.kwai.robust.PatchProxy;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ActivityTabClickListener implements View.OnClickListener {

    public final TaskMenuComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActivityTabClickListener.class, "1")) {
            return;
        }
        // Uses the same element name and activity_name tag that TaskMenuComponent.reportExposure
        // sends for the show event.
        owner.reportElementClick("ACTIVITY_TAB", MapsKt.mapOf(TuplesKt.to("activity_name", "26chunjie")));
        KwaiRnLauncher.openRnPage(owner.context(), "ValmeDexCampaign", "springFestivalVenue", new HashMap<>());
    }

    public ActivityTabClickListener(TaskMenuComponent owner) {
        this.owner = owner;
    }
}
