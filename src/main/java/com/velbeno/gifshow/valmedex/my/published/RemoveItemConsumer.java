/*
 * Emits a position event on the page's list model for each received PlaybackTimer, taking its id
 * as the position.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import playback.PlaybackTimer;

public final class RemoveItemConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexMyPublishedPageViewModel viewModel;

    public RemoveItemConsumer(ValmeDexMyPublishedPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // Any other value type throws ClassCastException before any event is emitted.
        PlaybackTimer data = (PlaybackTimer) o;
        viewModel.getRecycleModel().getEvents().emit(new ValmeDexRecycleViewModel.PositionEvent(data.id));
    }
}
