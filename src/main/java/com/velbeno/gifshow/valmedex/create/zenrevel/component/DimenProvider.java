/*
 * Supplies a pixel size read from a dimension resource as a singleton Kotlin Function0, and lets a
 * PatchProxy patch registered under the audio-track component's key replace the value.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import app.exception.AppContext;

public final class DimenProvider implements Function0<Integer> {
    public static final DimenProvider INSTANCE = new DimenProvider();

    @Override
    public final Integer invoke() {
        // The patch key belongs to ValmeDexZenreVelAudioTrackComponent, not to this class.
        Object apply = PatchProxy.applyWithListener(null, ValmeDexZenreVelAudioTrackComponent.class, "96");
        int intValue;
        // A result other than the PatchProxyResult marker is the patched value; otherwise the
        // resource is read and the method exit is reported under the same key.
        if (apply != PatchProxyResult.class) {
            intValue = ((Number) apply).intValue();
        } else {
            intValue = AppContext.getDimensionPixelSize(2131165904);
            PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "96");
        }
        return intValue;
    }
}
