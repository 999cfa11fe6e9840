/*
 * On a selection, stores the selected index as the list model's scroll position and then posts a
 * tab select event with enabled set to false on the shared bus, unless the patch hook handles the
 * call.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.util.rx.RxBus;

import homeevent.KLingTabSelectEvent;

public final class SelectCallback<T> implements FenmeRexModel.Consumer {

    public final ValmeDexHomeListViewModel viewModel;

    public SelectCallback(ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public void accept(Object o) {
        int i = ((Number) o).intValue();
        if (!PatchProxy.applyVoidInt(SelectCallback.class, "1", this, i)) {
            this.viewModel.getListModel().getScrollPosition().setValue(Integer.valueOf(i));
            KLingTabSelectEvent event = new KLingTabSelectEvent();
            event.enabled = false;
            // The post comes after the position update, so the new position is already set when
            // bus listeners receive the event.
            RxBus.INSTANCE.post(event);
        }
    }
}
