/*
 * Click handler for a skit card. On click it records the card's list index on the work and stores
 * a fresh random source id on the component's model. It then passes the index and the component's
 * item view to the model's card callback, if one is set.
 */
package app.valmedex.color;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class WorkItemClickListener implements View.OnClickListener {
    public final ValmeDexSkitCardComponent component;
    public final int index;
    public final ValmeDexSkitWorkMixData work;

    public WorkItemClickListener(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int i, ValmeDexSkitCardComponent valmeDexSkitCardComponent) {
        this.work = valmeDexSkitWorkMixData;
        this.index = i;
        this.component = valmeDexSkitCardComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, WorkItemClickListener.class, "1")) {
            return;
        }
        // Unlike the large-card handler, no tracking call follows; the card callback is the last
        // step.
        this.work.setListIndex(this.index);
        WorkItemComponent.WorkItemModel workItemModel = (WorkItemComponent.WorkItemModel) this.component.getModel();
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        workItemModel.setSourceId(string);
        FenmeRexModel.DeprecatedBiAction<Integer, View> cardCallback = ((WorkItemComponent.WorkItemModel) this.component.getModel()).getCardCallback();
        if (cardCallback != null) {
            // The item view itself, not a separate root view, is handed to the callback.
            cardCallback.accept(Integer.valueOf(this.index), this.component.getItemView());
        }
    }
}
