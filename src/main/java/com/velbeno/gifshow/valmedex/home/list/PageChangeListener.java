/*
 * Syncs the home list with the full-screen pager. Each page selection is written into the recycle
 * view model's current position. It also posts a HomeListEvent with enabled set to false on RxBus.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.util.rx.RxBus;

import event.HomeListEvent;

public final class PageChangeListener<T>
implements FenmeRexModel.Consumer {
    public final ValmeDexHomeListViewModel viewModel;

    public PageChangeListener(ValmeDexHomeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object position) {
        Class<PageChangeListener> clazz = PageChangeListener.class;
        int n = ((Number) position).intValue();
        if (!PatchProxy.applyVoidInt(clazz, "1", this, n)) {
            // This copies the pager index straight into the list position, with no mapping back
            // through the item list.
            this.viewModel.getRecycleViewModel().getCurrentPosition().setValue(n);
            HomeListEvent event = new HomeListEvent();
            // The event is posted even when the position did not change.
            event.enabled = false;
            RxBus.INSTANCE.post(event);
        }
    }
}
