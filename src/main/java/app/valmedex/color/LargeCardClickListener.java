/*
 * Click handler for a large work card in a list. On click it records the card's list index on the
 * work and gives the component's model a fresh random source id. It hands the index and the card's
 * root view to the model's card callback, then reports the click through one of three tracking
 * paths chosen by the model's fromType. Finally it records a LARGE behavior for the work id with
 * ValmeDexTracker.
 */
package app.valmedex.color;

import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.tarck.BehaviorType;

import app.valmedex.track.ValmeDexTracker;

import java.util.Objects;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LargeCardClickListener implements View.OnClickListener {
    public final WorkItemComponent component;
    public final int index;
    public final ValmeDexSkitWorkMixData work;

    public LargeCardClickListener(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int i, WorkItemComponent workItemComponent) {
        this.work = valmeDexSkitWorkMixData;
        this.index = i;
        this.component = workItemComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LargeCardClickListener.class, "1")) {
            return;
        }
        this.work.setListIndex(this.index);
        WorkItemComponent.WorkItemModel workItemModel = (WorkItemComponent.WorkItemModel) this.component.getModel();
        // A new UUID is made on each click and stored before tracking, so the GENERATE and default
        // paths below report the source id this click created.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        workItemModel.setSourceId(string);
        FenmeRexModel.DeprecatedBiAction<Integer, View> cardCallback = ((WorkItemComponent.WorkItemModel) this.component.getModel()).getCardCallback();
        if (cardCallback != null) {
            Integer valueOf = Integer.valueOf(this.index);
            // rootView must have been set during the component's view setup; otherwise
            // throwUninitializedPropertyAccessException throws here, before the callback runs.
            CardView cardView = this.component.rootView;
            if (cardView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemRootView");
                cardView = null;
            }
            cardCallback.accept(valueOf, cardView);
        }
        // GENERATE sends LARGE with the source id, SEARCH reports an element click with no source
        // id, and every other fromType sends LARGE with the source id through the tab-aware
        // tracker.
        if (((WorkItemComponent.WorkItemModel) this.component.getModel()).getFromType() == ValmeDexHomeWorkFromType.GENERATE) {
            WorkItemComponent workItemComponent = this.component;
            workItemComponent.trackCardOperation("LARGE", ((WorkItemComponent.WorkItemModel) workItemComponent.getModel()).getSourceId());
        } else if (((WorkItemComponent.WorkItemModel) this.component.getModel()).getFromType() == ValmeDexHomeWorkFromType.SEARCH) {
            WorkItemComponent workItemComponent2 = this.component;
            Objects.requireNonNull(workItemComponent2);
            if (!PatchProxy.applyVoid(workItemComponent2, WorkItemComponent.class, "8")) {
                ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) workItemComponent2.getData();
                if (data != null) {
                    String workId = data.id();
                    // A skit work is reported as SKIT_CARD and any other work as MATERIAL_CARD,
                    // with the work id and the component's position as index; a null work skips
                    // the report.
                    workItemComponent2.reportElementClick(data.isSkit() ? "SKIT_CARD" : "MATERIAL_CARD",
                            MapsKt.mapOf(TuplesKt.to("work_id", workId), TuplesKt.to("index", workItemComponent2.getPosition())));
                }
            }
        } else {
            WorkItemComponent workItemComponent3 = this.component;
            workItemComponent3.trackCardOperationWithTab("LARGE", ((WorkItemComponent.WorkItemModel) workItemComponent3.getModel()).getSourceId());
        }
        ValmeDexTracker tracker = ValmeDexTracker.INSTANCE;
        String itemId = this.work.id();
        Objects.requireNonNull(tracker);
        if (!PatchProxy.applyVoidOneRefs(itemId, tracker, ValmeDexTracker.class, "8")) {
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            // pendingItem is cleared before the LARGE behavior is tracked for this work.
            ValmeDexTracker.pendingItem = null;
            tracker.trackBehavior(itemId, BehaviorType.LARGE);
        }
    }
}
