/*
 * Shared click listener that disables the clicked view, so further taps are ignored until
 * something re-enables it; the member state view does that in onResume.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class DisableOnClickListener implements View.OnClickListener {
    public static final DisableOnClickListener INSTANCE = new DisableOnClickListener();

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, DisableOnClickListener.class, "1")) {
            view.setEnabled(false);
        }
    }
}
