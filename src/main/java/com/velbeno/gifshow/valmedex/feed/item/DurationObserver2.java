/*
 * Sizes the seek bar and total-time label to the video length of each new work. On each change it
 * reads the resource duration, sets it as the seek bar maximum, and writes the formatted duration
 * into the total-time view of the shared SeekBarComponent. Works without a resource leave both
 * unchanged.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.VideoResource;

import kotlin.jvm.internal.Intrinsics;

public final class DurationObserver2<T> implements Observer {
    public final SeekBarComponent component;

    public DurationObserver2(SeekBarComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object o) {
        // The observed value is cast straight to ValmeDexSkitWorkMixData, so this observer must
        // only observe LiveData that carries that type.
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) o;
        if (PatchProxy.applyVoidOneRefs(data, this, DurationObserver2.class, "1")) {
            return;
        }
        VideoResource videoResource = data.getResource();
        if (videoResource != null) {
            long duration = videoResource.getDuration();
            SeekBarComponent seekBarComponent = this.component;
            // The long duration is narrowed to int, and ProgressObserver narrows progress in the
            // same way, so the maximum and the progress share one scale.
            seekBarComponent.getSeekBar().setMax((int) duration);
            // Total time view, unless a patch supplies it
            Object applyResult = PatchProxy.apply(seekBarComponent, SeekBarComponent.class, "7");
            TextView totalTime;
            if (applyResult != PatchProxyResult.class) {
                totalTime = (TextView) applyResult;
            } else {
                totalTime = seekBarComponent.totalTimeView;
                // If totalTimeView is unset, the call throws UninitializedPropertyAccessException
                // naming mTotalTime, so the view must be bound before any work arrives.
                if (totalTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTotalTime");
                    totalTime = null;
                }
            }
            totalTime.setText(seekBarComponent.formatDuration(duration));
        }
    }
}
