/*
 * Shows whether an audio resource is present through the header container's opacity: full opacity
 * when one is set, half opacity when the value is null.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.zenrevel.binding.ZenreVelAudioResource;

public final class AlphaObserver<T> implements Observer {
    public final ZenreVelHeaderComponent model;

    public AlphaObserver(ZenreVelHeaderComponent component) {
        this.model = component;
    }

    @Override
    public void onChanged(Object value) {
        // The raw Observer hands over an Object, so any value that is not a ZenreVelAudioResource
        // fails this cast with ClassCastException.
        ZenreVelAudioResource zenreVelAudioResource = (ZenreVelAudioResource) value;
        if (!PatchProxy.applyVoidOneRefs(zenreVelAudioResource, this, AlphaObserver.class, "1")) {
            if (zenreVelAudioResource != null) {
                this.model.getContainer().setAlpha(1.0f);
            } else {
                this.model.getContainer().setAlpha(0.5f);
            }
        }
    }
}
