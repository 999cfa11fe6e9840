/*
 * Turns a click on the count bar's close view into an ExitEvent carrying the clicked view,
 * dispatched on the AssetsCountBarModel the listener was created with. Because ExitEvent equality
 * uses only the view, repeated clicks on the same view produce equal events.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ExitViewClickListener implements View.OnClickListener {
    public final AssetsCountBarComponent.AssetsCountBarModel model;

    public ExitViewClickListener(AssetsCountBarComponent.AssetsCountBarModel assetsCountBarModel) {
        this.model = assetsCountBarModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ExitViewClickListener.class, "1")) {
            FenmeRexModel fenmeRexModel = this.model;
            // The model is held as its base type FenmeRexModel because dispatchIntent is called
            // through that type.
            fenmeRexModel.dispatchIntent(new AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent.ExitEvent(view));
        }
    }
}
