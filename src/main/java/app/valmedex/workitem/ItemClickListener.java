/*
 * Turns a tap on a work item into a call to the model's cover provider, passing an index and the
 * tapped view. It first stores the adapter position on the item's data as its list index. If the
 * model's content type says a publish button item is in the list, it passes that position minus
 * one.
 */
package app.valmedex.workitem;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final WorkItemComponent component;

    public ItemClickListener(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ItemClickListener.class, "1")) {
            return;
        }
        // With no bound data the tap is ignored.
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) component.getData();
        if (data != null) {
            ValmeDexRecycleItemComponent itemComponent = component;
            int adapterPosition = itemComponent.getPosition();
            // A position of -1 stops the click before the list index is written.
            if (adapterPosition == -1) {
                return;
            }
            // The stored index is always the raw adapter position, not the shifted value passed to
            // the provider.
            data.setListIndex(adapterPosition);
            if (((WorkItemComponent.WorkItemModel) itemComponent.getModel()).contentType.getContainsPublishButtonItem()) {
                // The publish button takes the first position, so the work index is one less.
                FenmeRexModel.DeprecatedBiAction<Integer, View> coverProvider = ((WorkItemComponent.WorkItemModel) itemComponent.getModel()).getCoverProvider();
                if (coverProvider != null) {
                    // checkNotNull throws if the click arrives with a null view.
                    Intrinsics.checkNotNull(view);
                    // Example: a tap at adapter position 3 with the publish item present stores 3
                    // and reports 2.
                    coverProvider.accept(Integer.valueOf(adapterPosition - 1), view);
                }
            } else {
                FenmeRexModel.DeprecatedBiAction<Integer, View> coverProvider = ((WorkItemComponent.WorkItemModel) itemComponent.getModel()).getCoverProvider();
                // Without a cover provider the list index is still written, but nothing else
                // happens.
                if (coverProvider != null) {
                    Intrinsics.checkNotNull(view);
                    coverProvider.accept(Integer.valueOf(adapterPosition), view);
                }
            }
        }
    }
}
