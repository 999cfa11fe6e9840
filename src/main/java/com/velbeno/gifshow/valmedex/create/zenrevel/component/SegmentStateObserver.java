/*
 * Forwards each new segment value from a voiceover model, null included, to the owning
 * VoiceoverComponent's onSegmentChanged. That method clears the model's invisible flag for a
 * segment and sets it for null. PatchProxy can intercept the call first.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.zenrevel.binding.ZenreVelAudioResource;

public final class SegmentStateObserver<T> implements Observer {
    public final VoiceoverComponent owner;

    public SegmentStateObserver(VoiceoverComponent voiceoverComponent) {
        this.owner = voiceoverComponent;
    }

    @Override
    public final void onChanged(Object value) {
        ZenreVelAudioResource zenreVelAudioResource = (ZenreVelAudioResource) value;
        if (PatchProxy.applyVoidOneRefs(zenreVelAudioResource, this, SegmentStateObserver.class, "1")) {
            return;
        }
        this.owner.onSegmentChanged(zenreVelAudioResource);
    }
}
