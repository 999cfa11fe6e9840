/*
 * On a wrapped Boolean event, stores the seek bar's current progress in savedProgress and marks
 * the progress model as dragging. True and false have the same effect, and a null wrapper or a
 * null value is ignored.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import event.ValueWrapper;

public final class ResumeStateObserver<T> implements Observer {
    public final SeekBarComponent component;

    public ResumeStateObserver(SeekBarComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object o) {
        ValueWrapper<?> valueWrapper = (ValueWrapper<?>) o;
        if (PatchProxy.applyVoidOneRefs(valueWrapper, this, ResumeStateObserver.class, "1") || valueWrapper == null) {
            return;
        }
        Boolean value = (Boolean) valueWrapper.getValue();
        if (value != null) {
            SeekBarComponent seekBarComponent = this.component;
            value.booleanValue();
            // The progress is saved before the dragging flag is set, so the saved position is the
            // one from before the drag.
            seekBarComponent.savedProgress = seekBarComponent.getSeekBar().getProgress();
            ((SeekBarComponent.ProgressViewModel) seekBarComponent.getViewModel()).setDragging(true);
        }
    }
}
