/*
 * Reads a watermark response and updates the view model. The watermark is enabled unless the
 * nested UserRemoveAigcWatermark entry is present.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import com.kwai.robust.PatchProxy;

import valmedex.model.ValmeDexAigcWatermarkData;

import io.reactivex.functions.Consumer;

public final class WatermarkStateConsumer<T> implements Consumer {
    public WatermarkStateConsumer(DownloadMediaComponent.ViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public final DownloadMediaComponent.ViewModel2 viewModel;

    @Override
    public void accept(Object response) {
        ValmeDexAigcWatermarkData watermarkData = (ValmeDexAigcWatermarkData) response;
        if (PatchProxy.applyVoidOneRefs(watermarkData, this, WatermarkStateConsumer.class, "1")) return;
        ValmeDexAigcWatermarkData.Data data = watermarkData.getData();
        // Each missing level (data, info or the entry) counts as absent. For example, a response
        // without data sets watermark enabled to true, and only a present entry sets it to false.
        ValmeDexAigcWatermarkData.Data.Info info = (data != null) ? data.getInfo() : null;
        ValmeDexAigcWatermarkData.Data.Info.UserRemoveAigcWatermark watermark = (info != null) ? info.getUserRemoveAigcWatermark() : null;
        viewModel.setWatermarkEnabled(watermark == null);
    }
}
