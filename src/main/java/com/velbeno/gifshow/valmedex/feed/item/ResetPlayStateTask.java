/*
 * Runnable that sets the seek-bar view model's playing flag to false. PlayStateObserver posts it
 * 350 ms after a drag ends, so the flag is cleared only after that delay.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;

public final class ResetPlayStateTask implements Runnable {
    public final SeekBarComponent component;

    public ResetPlayStateTask(SeekBarComponent this$0) {
        this.component = this$0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, ResetPlayStateTask.class, "1")) {
            return;
        }
        ((SeekBarComponent.ProgressViewModel) this.component.getViewModel()).setPlaying(false);
    }
}
