/*
 * Click handler for a work whose review failed. It opens the review reason page for the work's
 * creative and logs a REVIEW_FAILED click. Nothing happens when there is no activity or when the
 * feed model has no work data.
 */
package valmedex;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.bramevio.KwaiRnLauncher;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.HashMap;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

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
            if (activity != null) {
                ValmeDexFeedBottomInfo valmeDexFeedBottomInfo = this.feedItem;
                ValmeDexSkitWorkMixData workMixData = valmeDexFeedBottomInfo.getFeedModel().getWorkMixData();
                if (workMixData != null) {
                    ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;

                    Pair[] pair2Arr = new Pair[2];
                    String creativeType = workMixData.getCreativeType();
                    // A missing creative type is sent as an empty string. Example: a null type and
                    // id w give the params creativeType "" and creativeId w.
                    if (creativeType == null) {
                        creativeType = "";
                    }
                    pair2Arr[0] = TuplesKt.to("creativeType", creativeType);

                    pair2Arr[1] = TuplesKt.to("creativeId", workMixData.id());

                    HashMap hmParams = MapsKt.hashMapOf(pair2Arr);
                    Objects.requireNonNull(valmeDexPageJumper);
                    // Proxy key 86 of the page jumper can replace opening the page. The click is
                    // logged below either way.
                    if (!PatchProxy.applyVoidTwoRefs(activity, hmParams, valmeDexPageJumper,
                            ValmeDexPageJumper.class,
                            "86")) {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter(hmParams, "params");
                        KwaiRnLauncher.openRnPage(activity, ValmeDexTypes.RelationshipType.name, "reviewReason", hmParams);
                    }

                    // entry_source here comes straight from the track type's value, without the
                    // entry source that getEntrySource would prefer.
                    valmeDexFeedBottomInfo.logClick("REVIEW_FAILED",
                            MapsKt.mapOf(TuplesKt.to("entry_source",
                                            valmeDexFeedBottomInfo.getFeedModel().getTrackType().getValue()),
                                    TuplesKt.to("task_id",
                                            workMixData.getTaskId()), TuplesKt.to("type",
                                            workMixData.trackType()),
                                    TuplesKt.to("work_id",
                                            workMixData.id())));
                }
            }
        }
    }

}
