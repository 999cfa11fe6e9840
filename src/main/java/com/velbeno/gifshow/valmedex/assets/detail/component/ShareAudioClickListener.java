/*
 * Handles a tap on the dimmed share button by showing a message when the captured work is audio;
 * for any other work the tap does nothing.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.feed.TextStyler;

public final class ShareAudioClickListener implements View.OnClickListener {

    public final ValmeDexWorkItem workItem;

    public ShareAudioClickListener(ValmeDexWorkItem valmeDexWorkItem) {
        this.workItem = valmeDexWorkItem;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, ShareAudioClickListener.class, "1")) {
            return;
        }
        if (this.workItem.isAudio()) {
            TextStyler.INSTANCE.applyResStyle(2131831271);
        }
    }
}
