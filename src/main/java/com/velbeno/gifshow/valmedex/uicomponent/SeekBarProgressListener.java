/*
 * Moves the player component's seek bar to the playback position, as a percentage of the duration,
 * on each progress report.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.widget.SeekBar;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarProgressListener implements OnProgressChangeListener {
    public final ValmeDexPlayerComponent component;

    public SeekBarProgressListener(ValmeDexPlayerComponent component) {
        this.component = component;
    }

    @Override
    public final void onVideoProgressChanged(Long position, Long duration) {
        if (!PatchProxy.applyVoidTwoRefs(position, duration, this, SeekBarProgressListener.class, "1")) {
            SeekBar seekBar = this.component.mSeekBar;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
                seekBar = null;
            }
            // This uses float division, then truncation to int. A position of 30000 with a
            // duration of 120000 gives 0.25*100 = 25. The result is on a 0 to 100 scale whatever
            // the bar's own max is.
            seekBar.setProgress((int) (position.floatValue() / (float) duration.longValue() * (float) 100));
        }

    }
}
