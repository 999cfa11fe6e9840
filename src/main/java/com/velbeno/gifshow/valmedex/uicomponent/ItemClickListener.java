/*
 * Forwards a click on an image or video item to the view callback stored in the item's state,
 * passing the clicked view and the item's position.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ItemClickListener implements View.OnClickListener {
    public final ValmeDexImageVideoItemComponent component;

    public ItemClickListener(ValmeDexImageVideoItemComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // When no patch handles the click, the component's view model is read as PlaybackState. If
        // its callback is unset, the click is ignored.
        if (!PatchProxy.applyVoidOneRefs(it, this, ItemClickListener.class, "1")) {
            ValmeDexImageVideoItemComponent.PlaybackState itemData =
                    (ValmeDexImageVideoItemComponent.PlaybackState) this.component.getViewModel();
            FenmeRexModel.DeprecatedBiAction<View, Integer> clickCallback = itemData.viewCallback;
            if (clickCallback != null) {
                clickCallback.accept(it, this.component.getPosition());
            }
        }

    }
}
