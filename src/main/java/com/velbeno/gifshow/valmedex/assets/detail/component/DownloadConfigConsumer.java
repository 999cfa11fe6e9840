package com.velbeno.gifshow.valmedex.assets.detail.component;

import valmedex.model.UserWatermarkSwitch;

/**
 * Takes the user's no-watermark switch from the watermark-switch response into the download
 * dialog's switch state. The response arrives off the main thread, so the value is posted.
 */
public final class DownloadConfigConsumer implements io.reactivex.functions.Consumer<UserWatermarkSwitch> {
    public final ValmeDexDownloadInfoComponent.ViewModel2 model;

    public DownloadConfigConsumer(ValmeDexDownloadInfoComponent.ViewModel2 model) {
        this.model = model;
    }

    @Override
    public void accept(UserWatermarkSwitch response) {
        this.model.getSwitchState().postValue(response.no_watermark_enabled);
    }
}
