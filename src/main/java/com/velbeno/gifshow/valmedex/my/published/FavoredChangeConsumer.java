package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.work.WorkStats;

public final class FavoredChangeConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexMyPublishedPageViewModel viewModel;

    public FavoredChangeConsumer(ValmeDexMyPublishedPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        WorkStats it = (WorkStats) o;
        ValmeDexRecycleViewModel recycleModel = viewModel.getRecycleModel();
        // The attempts field is read as the list index of the entry to update.
        int position = it.attempts;
        FenmeRexModel.OneArgAction callback = new FavoredUpdateCallback<>(it);
        // update the item in place and notify only when the position is inside the list
        if (position >= 0 && position < recycleModel.items.size()) {
            Object item = recycleModel.items.get(position);
            // The entry must be a ValmeDexSkitWorkMixData, because the raw call casts it and throws
            // otherwise. The event is emitted only after the change.
            callback.accept(item);
            recycleModel.events.emit(new ValmeDexRecycleViewModel.PositionEvent(position));
        }
    }
}
