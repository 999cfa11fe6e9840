/*
 * Observer that turns each drag offset from the view model into a seek-bar position. It marks the
 * component as dragging, adds a scaled offset to the base progress, and clamps the sum to the
 * bar's range. It then shows the position on the bar and as formatted time before publishing
 * DRAGGING to the view model's status live data.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.ranges.RangesKt;

import java.util.Objects;

import valmedex.item.ValueWrapper;

import app.startup2.LogOptFlag;

public final class SeekProgressObserver<T> implements Observer {
    public final SeekBarComponent seekBarComponent;

    public SeekProgressObserver(SeekBarComponent this$0) {
        this.seekBarComponent = this$0;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ValueWrapper value = (ValueWrapper) obj;
        if (PatchProxy.applyVoidOneRefs(value, this, SeekProgressObserver.class, "1")) {
            return;
        }
        if (value != null) {
            Float dragOffset = (Float) value.getValue();
            SeekBarComponent seekBarComponent = this.seekBarComponent;
            if (dragOffset != null) {
                float floatValue = dragOffset.floatValue();
                seekBarComponent.setDragging(true);
                SeekBarStatusType seekBarStatusType = SeekBarStatusType.DRAGGING;
                seekBarComponent.setStatus(seekBarStatusType);
                // The offset is scaled by 1.3 over dragScale and taken as a fraction of max, and
                // the int cast truncates toward zero. Example: with base 40, max 100, dragScale
                // 200 and offset 50, the scaled term is 1.3*50/200*100 = 32.5, which truncates to
                // 32 and gives 40+32 = 72.
                int progress = seekBarComponent.getBaseProgress() + ((int) (((1.3d * floatValue) / seekBarComponent.dragScale) * seekBarComponent.getProgressBar().getMax()));
                // Keeps progress in [0, max]. With base 40 and max 100, an offset of -400 gives
                // -90, which is clamped to 0.
                int clamp = RangesKt.coerceIn(progress, 0, seekBarComponent.getProgressBar().getMax());
                // Debug logging hook: the tag is read but nothing is logged
                if (LogOptFlag.logOptFlag != 0) {
                    Objects.requireNonNull(SeekBarComponent.Companion);
                    String debugTag = SeekBarComponent.debugTag;
                }
                seekBarComponent.getProgressBar().setProgress(clamp);
                // The current-time view comes from PatchProxy when it returns something other than
                // the PatchProxyResult.class sentinel, and from mCurrentTime otherwise.
                Object currentTimeResult = PatchProxy.apply(seekBarComponent, SeekBarComponent.class, "5");
                TextView currentTime;
                if (currentTimeResult != PatchProxyResult.class) {
                    currentTime = (TextView) currentTimeResult;
                } else {
                    currentTime = seekBarComponent.mCurrentTime;
                }
                currentTime.setText(seekBarComponent.formatTime(clamp));
                ((SeekBarComponent.ProgressViewModel) seekBarComponent.getViewModel()).getStatusLiveData().setValue(seekBarStatusType);
            }
        }
    }
}
