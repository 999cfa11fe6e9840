/*
 * A click on the discover more control reports a DISCOVER_MORE event, hides the follow end mask
 * and posts a DiscoverMoreEvent on RxBus. The status of the event comes from whether the work is
 * the last element. The report is skipped when a patch hook handles it or the item has no work
 * data. Hiding the mask and the bus post happen in both of those cases.
 */
package valmedex;

import android.view.View;

import app.valmedex.state.DiscoverMoreEvent;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.ExploreFollowType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.Objects;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverMoreClickListener implements View.OnClickListener {
    public final ValmeDexFeedItemComponent feedItem;

    public DiscoverMoreClickListener(ValmeDexFeedItemComponent feedItem) {
        this.feedItem = feedItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Returning here skips everything, including the bus post.
        if (PatchProxy.applyVoidOneRefs(view, this, DiscoverMoreClickListener.class, "1")) {
            return;
        }
        ValmeDexFeedItemComponent valmeDexFeedItemComponent = this.feedItem;
        Objects.requireNonNull(valmeDexFeedItemComponent);
        if (!PatchProxy.applyVoid(valmeDexFeedItemComponent, ValmeDexFeedItemComponent.class, "38")
                && (ValmeDexSkitWorkMixData) valmeDexFeedItemComponent.getWorkMixData() != null) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) valmeDexFeedItemComponent.getWorkMixData();
            Boolean bool;
            if (valmeDexSkitWorkMixData != null) {
                bool = valmeDexSkitWorkMixData.isLastElement();
            } else {
                bool = null;
            }
            // isLastElement false maps to the NORMAL_CONTENT value, true to the FOLLOWING_VIEWED
            // value, and null to "".
            String value = Intrinsics.areEqual(bool, Boolean.FALSE) ? ExploreFollowType.NORMAL_CONTENT.getValue()
                    : Intrinsics.areEqual(bool, Boolean.TRUE) ? ExploreFollowType.FOLLOWING_VIEWED.getValue() : "";
            valmeDexFeedItemComponent.reportEvent("DISCOVER_MORE", MapsKt.mapOf(TuplesKt.to("status", value)));
        }
        // A null mask is skipped, and the event is still posted.
        View view2 = this.feedItem.followEndMask;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        RxBus.INSTANCE.post(new DiscoverMoreEvent());
    }
}
