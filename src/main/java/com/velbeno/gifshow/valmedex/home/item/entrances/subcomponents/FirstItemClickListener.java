/*
 * Click handler for QuavoZaComponent's left container that opens the create page for the first
 * action of the bound model's pair.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.View;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import valmedex.home.entrance.EntranceCommonModel;

public final class FirstItemClickListener implements View.OnClickListener {
    public final QuavoZaComponent component;
    public final QuavoZaComponent.QuavoZaModel model;

    @Override
    public final void onClick(View view) {
        ValmeDexUiComponent uiComponent = this.component;
        // The pair is read at click time, so replacing the model's items after binding changes
        // where this click leads.
        EntranceCommonModel.openCreatePageWithDefaults(uiComponent, uiComponent.context(), this.model.getItems().getFirst().getDestination(), null, 4, null);
    }

    public FirstItemClickListener(QuavoZaComponent quavoZaComponent, QuavoZaComponent.QuavoZaModel quavoZaModel) {
        this.component = quavoZaComponent;
        this.model = quavoZaModel;
    }
}
