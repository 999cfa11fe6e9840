/*
 * Sets a view's background to transparent when run. The binder posts it to the view's own queue,
 * so the clearing happens after the binding pass that queued it.
 */
package com.velbeno.gifshow.valmedex.picker.album.custom.viewbind;

import android.graphics.Color;
import android.view.View;

import com.kwai.robust.PatchProxy;

public final class BackgroundClearRunnable implements Runnable {
    public final View view;

    public BackgroundClearRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, BackgroundClearRunnable.class, "1")) {
            return;
        }
        this.view.setBackgroundColor(Color.TRANSPARENT);
    }
}
