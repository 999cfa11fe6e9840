package valmedex;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.bramevio.KwaiRnLauncher;

import ci2.a1_2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.HashMap;
import java.util.Objects;

import zh2.h1_2;
import zh2.m0_2;

import zi2.l0_2;

/**
 * Opens the review-reason page for the feed item's work and logs the click.
 */
public final class ReviewFailedClickListener implements View.OnClickListener {
    public final ValmeDexFeedBottomInfo feedItem;
    public ReviewFailedClickListener(ValmeDexFeedBottomInfo feedItem) {
        this.feedItem = feedItem;
    }
    @Override
    public final void onClick(View it) {
        if (!PatchProxy.applyVoidOneRefs(it, this, ReviewFailedClickListener.class,
                "1")) {
            FragmentActivity activity = this.feedItem.getActivity();
            // Without an activity or work mix data, nothing opens and nothing is logged.
            if (activity != null) {
                ValmeDexFeedBottomInfo valmeDexFeedBottomInfo = this.feedItem;
                ValmeDexSkitWorkMixData workMixData = valmeDexFeedBottomInfo.getModel2().getWorkMixData();
                if (workMixData != null) {
                    ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;

                    m0_2[] pair2Arr = new m0_2[2];
                    String creativeType = workMixData.getCreativeType();
                    // A null creative type is sent as "", so the params always carry a
                    // creativeType entry.
                    if (creativeType == null) {
                        creativeType = "";
                    }
                    pair2Arr[0] = h1_2.a("creativeType", creativeType);

                    pair2Arr[1] = h1_2.a("creativeId", workMixData.id());

                    HashMap hmParams = a1_2.M(pair2Arr);
                    Objects.requireNonNull(valmeDexPageJumper);
                    // When the proxy handles key "86", the page is not opened here, but the click
                    // below is still logged.
                    if (!PatchProxy.applyVoidTwoRefs(activity, hmParams, valmeDexPageJumper,
                            ValmeDexPageJumper.class,
                            "86")) {
                        l0_2.p(activity, "context");
                        l0_2.p(hmParams, "params");
                        KwaiRnLauncher.openRnPage(activity, ValmeDexTypes.RelationshipType.name, "reviewReason", hmParams);
                    }

                    // Logs entry_source from the model's track type value, together with the task
                    // id, the track type of the work and the work id.
                    valmeDexFeedBottomInfo.logClick("REVIEW_FAILED",
                            a1_2.W(h1_2.a("entry_source",
                                            valmeDexFeedBottomInfo.getModel2().getTrackType().getValue()),
                                    h1_2.a("task_id",
                                            workMixData.getTaskId()), h1_2.a("type",
                                            workMixData.trackType()),
                                    h1_2.a("work_id",
                                            workMixData.id())));
                }
            }
        }
    }

}
