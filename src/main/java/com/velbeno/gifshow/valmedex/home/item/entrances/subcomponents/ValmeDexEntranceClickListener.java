package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.View;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.home.entrance.EntranceCommonModel;

import app.valmedex.entrance.QuavoZaAction;

/**
 * Opens the create page for one entry. The destination comes from the second element of the item's
 * pair, which is cast to QuavoZaAction, so any other value there fails with ClassCastException.
 */
public final class ValmeDexEntranceClickListener implements View.OnClickListener {
    public final QuavoZaComponent component;
    public final QuavoZaComponent.QuavoZaModel item;

    @Override
    public final void onClick(View view) {
        ValmeDexUiComponent owner = this.component;
        EntranceCommonModel.openCreatePageWithDefaults(owner, owner.context(), ((QuavoZaAction) this.item.getItems().getSecond()).getDestination(), null, 4, null);
    }

    public ValmeDexEntranceClickListener(QuavoZaComponent component, QuavoZaComponent.QuavoZaModel item) {
        this.component = component;
        this.item = item;
    }
}
