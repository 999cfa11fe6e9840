/*
 * Turns each received value into a position event on the page's list model, using the value's id
 * as the position.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import playback.PlaybackTimerSnapshot;

public final class AddItemConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexMyPublishedPageViewModel viewModel;

    public AddItemConsumer(ValmeDexMyPublishedPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // Any value not of this type throws ClassCastException here.
        PlaybackTimerSnapshot data = (PlaybackTimerSnapshot) o;
        viewModel.getRecycleModel().getEvents().emit(new ValmeDexRecycleViewModel.PositionEvent(data.id));
    }
}
