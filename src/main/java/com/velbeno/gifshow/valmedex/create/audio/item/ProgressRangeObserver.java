/*
 * Observer of the media duration. When the duration is positive and a crop range exists, it writes
 * a crop range back: a copy of the current range if its end exceeds its start, otherwise 0 up to
 * the smaller of the max duration and the duration.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.model.MutablePair;

public final class ProgressRangeObserver<T> implements Observer<T> {

    public ProgressRangeObserver(AudioCropComponent.AudioCropViewModel loadingModel) {
        this.loadingModel = loadingModel;
    }

    @Override
    public void onChanged(Object value) {
        Long duration = (Long) value;
        if (!PatchProxy.applyVoidOneRefs(duration, this, ProgressRangeObserver.class, "1")) {
            if (duration > 0L) {
                MutablePair range = (MutablePair) loadingModel.getCropRangeData().getValue();
                // If no range has been set, nothing is written.
                if (range != null) {
                    AudioCropComponent.AudioCropViewModel cropModel;
                    if (((Number) range.getSecond()).longValue() > ((Number) range.getFirst()).longValue()) {
                        cropModel = this.loadingModel;
                        // A new MutablePair is set even though its bounds are the same, so crop
                        // range observers are notified again with the existing bounds.
                        cropModel.getCropRangeData().setValue(new MutablePair(range.getFirst(), range.getSecond()));
                    } else {
                        // 无有效范围时从 0 开始，不超过最大时长
                        cropModel = this.loadingModel;
                        // Example: range (0, 0), max duration 60000 and duration 45000 give (0,
                        // 45000). A duration of 90000 gives (0, 60000).
                        cropModel.getCropRangeData().setValue(new MutablePair(0L, Math.min(cropModel.getMaxDuration(), duration)));
                    }
                }
            }
        }
    }

    public final AudioCropComponent.AudioCropViewModel loadingModel;
}
