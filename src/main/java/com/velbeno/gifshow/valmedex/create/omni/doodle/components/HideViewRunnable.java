/*
 * A Runnable that hides the component's auto-hide view by setting it to GONE. GONE also removes
 * the view from layout, which INVISIBLE would not.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import android.view.View;
import com.kwai.robust.PatchProxy;

public final class HideViewRunnable implements Runnable {
    public final ValmeDexOmniDoodleImageComponent component;

    public HideViewRunnable(ValmeDexOmniDoodleImageComponent component) {
        this.component = component;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Skips hiding when the patch proxy handles the call.
        if (PatchProxy.applyVoid(this, HideViewRunnable.class, "1")) {
            return;
        }
        this.component.getAutoHideView().setVisibility(View.GONE);
    }
}
