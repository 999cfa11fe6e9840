/*
 * Applies a pending edit parameter to the audio-track layout once and then clears it. The cursor,
 * start handle and end handle are placed from times converted to pixels, after which track
 * positions are updated and the handles are refreshed.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import com.kwai.robust.PatchProxy;

import app.bramevio.ViewExtensionsKt;

import app.zenrevel.binding.ZenreVelAudioEditParam;

public final class TrackLayoutRunnable implements Runnable {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public TrackLayoutRunnable(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        ZenreVelAudioEditParam zenreVelAudioEditParam;
        // Returns early when editParam is null, so running again after the param has been cleared
        // does nothing.
        if (PatchProxy.applyVoid(this, TrackLayoutRunnable.class, "1") || (zenreVelAudioEditParam = this.component.getViewModel().editParam) == null) {
            return;
        }
        this.component.getCursorView().setTranslationX(this.component.timeToPx(zenreVelAudioEditParam.getEnd() - zenreVelAudioEditParam.getStart()));
        ViewExtensionsKt.setLeftMargin(this.component.getStartHandle(), this.component.timeToPx(zenreVelAudioEditParam.getStart()) - this.component.getHandleOffset());
        // The end handle's right margin is the pixel width of the video time left after the clip's
        // start in the video, minus the handle offset.
        ViewExtensionsKt.setRightMargin(this.component.getEndHandle(), this.component.timeToPx(this.component.getViewModel().getVideoDuration() - zenreVelAudioEditParam.getStartTimeInVideo()) - this.component.getHandleOffset());
        this.component.updateTrackPositions();
        this.component.getViewModel().setEditParam(null);
        this.component.refreshHandles();
    }
}
