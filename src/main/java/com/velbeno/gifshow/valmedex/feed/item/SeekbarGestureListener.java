/*
 * Turns SeekbarGestureLayout drag callbacks into three event LiveData on progressState: drag
 * start, each drag progress value, and drag end. Each value goes in a new ValueWrapper, so every
 * callback posts a distinct object even when the value repeats.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout;

import event.ValueWrapper;

public final class SeekbarGestureListener implements SeekbarGestureLayout.Listener {
    public final ValmeDexFeedItemComponent component;

    public SeekbarGestureListener(ValmeDexFeedItemComponent component) {
        this.component = component;
    }

    @Override
    public void onDragProgress(float progress) {
        if (PatchProxy.applyVoidFloat(SeekbarGestureListener.class, "1", this, progress)) {
            return;
        }
        this.component.progressState.getDragProgressEvent().setValue(new ValueWrapper<>(Float.valueOf(progress)));
    }

    @Override
    public void onDragStart() {
        if (PatchProxy.applyVoid(this, SeekbarGestureListener.class, "2")) {
            return;
        }
        // The start and end events carry a constant true; only the progress event carries data.
        this.component.progressState.getDragStartEvent().setValue(new ValueWrapper<>(true));
    }

    @Override
    public void onDragEnd() {
        if (PatchProxy.applyVoid(this, SeekbarGestureListener.class, "3")) {
            return;
        }
        this.component.progressState.getDragEndEvent().setValue(new ValueWrapper<>(true));
    }
}
