/*
 * Observer that ends a seek-bar drag whenever a non-null Boolean arrives. It marks the status
 * PLAYING in both the view model and the component, publishes the bar's current progress, and
 * clears dragging. It then schedules ResetPlayStateTask to clear the view model's playing flag 350
 * ms later.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.item.ValueWrapper;

public final class PlayStateObserver<T> implements Observer {
    public final SeekBarComponent component;

    public PlayStateObserver(SeekBarComponent this$0) {
        this.component = this$0;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ValueWrapper value = (ValueWrapper) obj;
        if (PatchProxy.applyVoidOneRefs(value, this, PlayStateObserver.class, "1")) {
            return;
        }
        // A null wrapper, or a null Boolean inside it, leaves every state unchanged.
        if (value != null) {
            Boolean bool = (Boolean) value.getValue();
            if (bool != null) {
                SeekBarComponent seekBarComponent = this.component;
                // The flag itself is not used; any non-null value ends dragging
                bool.booleanValue();
                ((SeekBarComponent.ProgressViewModel) seekBarComponent.getViewModel()).getStatusLiveData().setValue(SeekBarStatusType.PLAYING);
                seekBarComponent.setStatus(SeekBarStatusType.PLAYING);
                ((SeekBarComponent.ProgressViewModel) seekBarComponent.getViewModel()).getProgressLiveData().setValue(seekBarComponent.getProgressBar().getProgress());
                seekBarComponent.setDragging(false);
                // Posted on the root view, so the reset runs later on the UI thread rather than
                // inline.
                seekBarComponent.getRootView().postDelayed(new ResetPlayStateTask(seekBarComponent), 350L);
            }
        }
    }
}
