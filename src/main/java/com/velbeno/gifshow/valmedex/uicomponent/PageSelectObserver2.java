package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import valmedex.base.viewpage2.ReferListModel;

/**
 * Forwards each selected page index from the observed value to the list model as a
 * SelectPositionAction.
 */
public final class PageSelectObserver2<T> implements Observer {
    public final ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> itemModelSource;

    @Override
    public void onChanged(Object o) {
        // The value must be a non-null Integer, or intValue() throws.
        Integer num = (Integer) o;
        if (PatchProxy.applyVoidOneRefs(num, this, PageSelectObserver2.class, "1")) {
            return;
        }
        // Fetched on every change, so a consumer set later still gets the action.
        FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleAction> consumer = this.itemModelSource.getRecycleActionConsumer();
        consumer.accept(new ValmeDexRecycleViewModel.SelectPositionAction(num.intValue()));
    }

    public PageSelectObserver2(ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> referListModel) {
        this.itemModelSource = referListModel;
    }
}
