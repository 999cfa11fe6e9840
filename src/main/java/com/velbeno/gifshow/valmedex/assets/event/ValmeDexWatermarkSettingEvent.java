/*
 * Carries the watermark on/off setting. isOpen starts true unless PatchProxy takes over the
 * constructor, and it has only a getter, so it is changed through the public field.
 */
package com.velbeno.gifshow.valmedex.assets.event;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

@Keep
public final class ValmeDexWatermarkSettingEvent {

    public boolean isOpen;

    public ValmeDexWatermarkSettingEvent() {
        if (PatchProxy.applyVoid(this, ValmeDexWatermarkSettingEvent.class, "1")) {
            return;
        }
        this.isOpen = true;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }
}
