/*
 * Handles a tap on the activity tag of a work. It logs a RESOURCE_MODULE element click with the
 * first activity's id and title, then opens that activity's operations page with its id, title and
 * status.
 */
package app.comment;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.TuplesKt;

import app.bramevio.ValmeDexPageJumper;

/**
 * Click listener of the activity tag.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component;
    public final ValmeDexSkitWorkMixData workMixData;

    public ActivityClickListener(com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component,
                                 ValmeDexSkitWorkMixData workMixData) {
        this.component = component;
        this.workMixData = workMixData;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy handles the call it returns true, and the whole body below is skipped.
        if (PatchProxy.applyVoidOneRefs(view, this, ActivityClickListener.class, "1")) {
            return;
        }

        // Only the first activity in the list is used, so the list must hold at least one entry.
        // The click report is sent before the page opens.
        component.reportElementClick("RESOURCE_MODULE", MapsKt.mapOf(
                TuplesKt.to("activity_id", workMixData.getActivityList().get(0).getId()),
                TuplesKt.to("activity_name", workMixData.getActivityList().get(0).getTitle())
        ));
        ValmeDexPageJumper.INSTANCE.openOperationsPage(
                component.context(),
                workMixData.getActivityList().get(0).getId(),
                workMixData.getActivityList().get(0).getTitle(),
                workMixData.getActivityList().get(0).getStatus()
        );
    }
}
