/*
 * Sends CloseOutAction to ZenreVelModel whenever the button this listener is attached to is
 * clicked.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PlayClickListener implements View.OnClickListener {
    public final ZenreVelComponent.ZenreVelModel model;

    public PlayClickListener(ZenreVelComponent.ZenreVelModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PlayClickListener.class, "1")) {
            return;
        }
        // The button's icon is not changed here; PlaybackListener swaps it from the player's
        // playing state.
        model.dispatchIntent(ZenreVelAction.CloseOutAction.INSTANCE);
    }
}
