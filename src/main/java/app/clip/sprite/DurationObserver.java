/*
 * Reacts to a new video duration. For a positive value it schedules a sprite width refresh and
 * makes sure the view model's clip range is valid. A non-empty range is reused; otherwise a new
 * one starts at zero and is capped by the maximum duration.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import valmedex.model.MutablePair;

public final class DurationObserver<T> implements Observer {
    public final /* synthetic */ ValmeDexVideoClipSpritePreview component;
    public final /* synthetic */ ValmeDexVideoClipSpritePreview.SpritePreviewViewModel viewModel;

    public DurationObserver(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview, ValmeDexVideoClipSpritePreview.SpritePreviewViewModel spritePreviewViewModel) {
        this.component = valmeDexVideoClipSpritePreview;
        this.viewModel = spritePreviewViewModel;
    }

    @Override
    public final void onChanged(Object o) {
        Long l = (Long) o;
        if (PatchProxy.applyVoidOneRefs(l, this, DurationObserver.class, "1")) {
            return;
        }
        Long l2 = l;
        // Zero or negative durations are ignored entirely, leaving the width and the range
        // untouched.
        if (l2.longValue() > 0) {
            this.component.getSpriteView().post(new SpriteWidthUpdater(this.component));
            MutablePair<Long, Long> value = (MutablePair<Long, Long>) this.viewModel.getRangeData().getValue();
            if (value != null) {
                ValmeDexVideoClipSpritePreview.SpritePreviewViewModel spritePreviewViewModel = this.viewModel;
                // A range whose second value is above its first is kept, but it is set again as a
                // new pair carrying the same bounds.
                if (value.getSecond().longValue() > value.getFirst().longValue()) {
                    spritePreviewViewModel.getRangeData().setValue(new MutablePair<>(value.getFirst(), value.getSecond()));
                    return;
                }
                // Otherwise, including an empty or inverted range, the range becomes 0 to
                // min(maxDurationMs, duration). With maxDurationMs 10000 and a duration of 4000,
                // that gives (0, 4000).
                spritePreviewViewModel.getRangeData().setValue(new MutablePair<>(0L, Long.valueOf(Math.min(spritePreviewViewModel.getMaxDurationMs(), l2.longValue()))));
            }
        }
    }
}
