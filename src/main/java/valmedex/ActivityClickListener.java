/*
 * Click handler for a feed item's activity entry. It logs a RESOURCE_MODULE click with the first
 * activity's id and name, then opens the operations page for that activity with its id, title and
 * status.
 */
package valmedex;

import android.content.Context;
import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.CreativeStatusItem;

import kotlin.TuplesKt;

public final class ActivityClickListener implements View.OnClickListener {
    public final ValmeDexFeedBottomInfo feedItem;
    public final ValmeDexSkitWorkMixData workMixData;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActivityClickListener.class, "1")) {
            return;
        }
        // Only the first entry of the activity list is used, here and below. An empty list makes
        // get(0) throw before anything is logged or opened.
        this.feedItem.logClick("RESOURCE_MODULE", MapsKt.mapOf(TuplesKt.to("activity_id", this.workMixData.getActivityList().get(0).getId()), TuplesKt.to("activity_name", this.workMixData.getActivityList().get(0).getTitle())));

        ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;

        Context context = this.feedItem.context();
        String id_value = this.workMixData.getActivityList().get(0).getId();
        String title = this.workMixData.getActivityList().get(0).getTitle();
        valmeDexPageJumper.openOperationsPage(context, id_value, title, this.workMixData.getActivityList().get(0).getStatus());
    }
    public ActivityClickListener(ValmeDexFeedBottomInfo valmeDexFeedBottomInfo, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.feedItem = valmeDexFeedBottomInfo;
        this.workMixData = valmeDexSkitWorkMixData;
    }
}
