/*
 * Forwards every click on the QuavoZa card to the model as an ItemClickEvent with argument 1,
 * instead of acting on the view itself.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.view.View;

import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

public final class QuavoZaEntranceClickListener implements View.OnClickListener {

    public final VariationSixComponent.VariationSixModel model;

    public QuavoZaEntranceClickListener(VariationSixComponent.VariationSixModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        this.model.dispatchIntent(new ValmeDexHomeQuavoZaPager.QuavoZaPagerEvent.ItemClickEvent(1));
    }
}
