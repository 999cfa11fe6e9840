/*
 * Touch listener on the video area: while the audio track is shown, each touch event asks the
 * model to select the VIDEO track through an AudioTrackChosenOutAction.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTouchListener implements View.OnTouchListener {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public VideoTouchListener(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(view, motionEvent, this, VideoTouchListener.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        // Comparing against Boolean.TRUE makes a null visibility value count as hidden.
        if (Intrinsics.areEqual(((ValmeDexZenreVelAudioTrackComponent.AudioTrackModel) this.component.getViewModel()).getAudioTrackVisible().getValue(), Boolean.TRUE)) {
            this.component.getViewModel().dispatchIntent(new ZenreVelAction.AudioTrackChosenOutAction(AudioTrackId.VIDEO));
            // Returns false in both branches, so the event is never consumed and other handling
            // still receives it.
            return false;
        }
        return false;
    }
}
