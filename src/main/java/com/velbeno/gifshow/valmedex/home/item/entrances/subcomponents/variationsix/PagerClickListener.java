/*
 * Handles a tap on the pager entrance by dispatching a SwitchTab intent with tab index 1 through
 * the bound model; QuavoZaModel registers the PagerIntent type in its constructor, and the tab
 * change itself happens wherever that intent is handled.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

public final class PagerClickListener implements View.OnClickListener {
    public final QuavoZaComponent.QuavoZaModel model;

    public PagerClickListener(QuavoZaComponent.QuavoZaModel quavoZaModel) {
        this.model = quavoZaModel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PagerClickListener.class, "1")) {
            return;
        }
        this.model.dispatchIntent(new ValmeDexHomeQuavoZaPager.PagerIntent.SwitchTab(1));
    }
}
