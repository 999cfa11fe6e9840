/*
 * Close-button handler for the batch downloading dialog. It marks the model as loading, dispatches
 * the singleton CloseEvent through the component's view model, and then sets the model invisible.
 * Because of this order, loading is already true and visible has not yet changed when CloseEvent
 * is dispatched.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class BatchDownloadingCloseClickListener implements View.OnClickListener {
    public final BatchDownloadingComponent component;
    public final BatchDownloadingComponent.BatchDownloadingModel model;

    public BatchDownloadingCloseClickListener(BatchDownloadingComponent.BatchDownloadingModel batchDownloadingModel, BatchDownloadingComponent batchDownloadingComponent) {
        this.model = batchDownloadingModel;
        this.component = batchDownloadingComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, BatchDownloadingCloseClickListener.class, "1")) {
            this.model.setLoading(true);
            ((BatchDownloadingComponent.BatchDownloadingModel) this.component.getViewModel()).dispatchIntent(BatchDownloadingComponent.BatchDownloadingModel.CloseEvent.instance);
            this.model.setVisible(false);
        }
    }
}
