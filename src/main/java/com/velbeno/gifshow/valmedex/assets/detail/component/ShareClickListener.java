/*
 * Click handler for the dimmed share button that reacts only to audio works.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import app.feed.TextStyler;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

public final class ShareClickListener implements View.OnClickListener {
    public final ValmeDexWorkItem work;

    public ShareClickListener(ValmeDexWorkItem valmeDexWorkItem) {
        this.work = valmeDexWorkItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.work.isAudio()) {
            // A styled text resource is applied for audio works, and clicks on any other dimmed
            // work do nothing.
            TextStyler.INSTANCE.applyResStyle(2131830029);
        }
    }
}
