/*
 * Observer of crop range values. It posts a TrimMarginUpdater to the crop component's sprite view
 * only when the range differs from the last one handled, the crop model's duration is positive,
 * and the range's end exceeds its start. The last accepted range is kept in a shared Ref.ObjectRef
 * so that repeated values are skipped.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import app.valmedex.sprite.TrimMarginUpdater;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import valmedex.model.MutablePair;

public final class LoopRangeObserver<T> implements Observer<T> {


    public final AudioCropComponent pageModel;

    public final AudioCropComponent.AudioCropViewModel loadingModel;

    /**
     * 上一次处理过的范围
     */
    public final Ref.ObjectRef<MutablePair<Long, Long>> lastRange;

    public LoopRangeObserver(AudioCropComponent.AudioCropViewModel loadingModel, Ref.ObjectRef<MutablePair<Long, Long>> lastRange, AudioCropComponent pageModel) {
        this.loadingModel = loadingModel;
        this.lastRange = lastRange;
        this.pageModel = pageModel;
    }

    @Override
    public void onChanged(Object value) {
        MutablePair range = (MutablePair) value;
        if (!PatchProxy.applyVoidOneRefs(range, this, LoopRangeObserver.class, "1")) {
            Long durationValue = (Long) loadingModel.getDurationData().getValue();
            // A missing duration counts as 0, and 0 blocks the update below.
            long duration = durationValue != null ? durationValue.longValue() : 0L;

            // Example: range (1000, 5000), duration 10000 and last range (0, 0) pass, so the
            // update is posted. (5000, 5000) fails because the end does not exceed the start.
            // Equality is checked with equals, not identity.
            if (!Intrinsics.areEqual(this.lastRange.element, range) && duration > 0L &&
                    ((Number) range.getSecond()).longValue() > ((Number) range.getFirst()).longValue()) {

                this.pageModel.getSpriteView().post(new TrimMarginUpdater(this.pageModel, range, duration));

                // Only accepted ranges are recorded, so a rejected range never blocks a later one.
                this.lastRange.element = range;
            }
        }
    }
}
