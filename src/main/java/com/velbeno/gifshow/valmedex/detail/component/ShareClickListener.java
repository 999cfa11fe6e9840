/*
 * Handles clicks on a dimmed share button: audio works show a toast, and running or failed works
 * do nothing.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import android.view.View;

import app.feed.preload.ToastStyles;

import app.valmedex.model.WorkItem;

public final class ShareClickListener implements View.OnClickListener {
    public final WorkItem item;

    public ShareClickListener(WorkItem workItem) {
        this.item = workItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.item.isAudio()) {
            ToastStyles.INSTANCE.createToastFromResource(2131829061);
        }
    }
}
