/*
 * Receives watermark data for an item and records in the view model whether the watermark dialog
 * should be enabled. The dialog is enabled unless the data carries a user-remove-watermark entry.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;

import valmedex.model.ValmeDexAigcWatermarkData;

public final class WatermarkStateConsumer<T> implements io.reactivex.functions.Consumer {

    public final ValmeDexDownloadInfoComponent.ViewModel2 model;

    public WatermarkStateConsumer(ValmeDexDownloadInfoComponent.ViewModel2 viewModel2) {
        this.model = viewModel2;
    }

    @Override
    public void accept(Object o) {
        // Anything other than ValmeDexAigcWatermarkData fails this cast.
        ValmeDexAigcWatermarkData it = (ValmeDexAigcWatermarkData) o;
        if (PatchProxy.applyVoidOneRefs(it, this, WatermarkStateConsumer.class, "1")) {
            return;
        }
        ValmeDexDownloadInfoComponent.ViewModel2 viewModel = this.model;
        ValmeDexAigcWatermarkData.Data data = it.getData();
        ValmeDexAigcWatermarkData.Data.Info dataInfo = data != null ? data.getInfo() : null;
        ValmeDexAigcWatermarkData.Data.Info.UserRemoveAigcWatermark userRemoveAigcWatermark =
            dataInfo != null ? dataInfo.getUserRemoveAigcWatermark() : null;
        // Any null along the chain from data to info to the entry counts as no entry. For example,
        // data present but info null gives dialogEnabled true, while a non-null entry gives false.
        viewModel.setDialogEnabled(userRemoveAigcWatermark != null ? false : true);
    }
}
