/*
 * Handles a click on a download item in three steps. It reports the item's resource type and the
 * no-watermark switch state to an optional switch callback. It then dispatches an ItemClickAction
 * with the same two values plus a dialog flag to the view model. Finally it hides the view model.
 * Every value is read from the item and the component at click time, so the action reflects the
 * switch as it stands when tapped.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class SaveClickListener implements android.view.View.OnClickListener {
    public final ValmeDexDownloadInfoComponent component;
    public final ValmeDexDownloadInfoComponent.DownloadModel itemData;
    public final ValmeDexDownloadInfoComponent.ViewModel2 model;

    public SaveClickListener(ValmeDexDownloadInfoComponent.ViewModel2 viewModel2,
                             ValmeDexDownloadInfoComponent.DownloadModel downloadModel,
                             ValmeDexDownloadInfoComponent component) {
        this.model = viewModel2;
        this.itemData = downloadModel;
        this.component = component;
    }

    @Override
    public final void onClick(android.view.View it) {
        FenmeRexModel.BiConsumer2<String, Boolean> switchCallback;
        // When the patch proxy returns true it has handled the click, and none of the steps below
        // run.
        if (PatchProxy.applyVoidOneRefs(it, this, SaveClickListener.class, "1")) {
            return;
        }
        if ((switchCallback = model.getSwitchCallback()) != null) {
            String watermarkType = this.itemData.getResourceType();
            boolean noWatermark = this.component.isNoWaterMarkOn();
            switchCallback.accept(watermarkType, noWatermark);
        }

        // The dialog flag is the model's dialogEnabled only when watermark support is on. With
        // support off it is false, whatever dialogEnabled holds.
        this.model.dispatchIntent(
            new ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction(
                this.itemData.getResourceType(),
                this.component.isNoWaterMarkOn(),
                this.model.isSupportWaterMark() ? this.model.getDialogEnabled() : false));
        model.setVisible(false);
    }
}
