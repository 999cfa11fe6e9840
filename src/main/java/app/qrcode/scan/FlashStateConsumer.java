/*
 * Resyncs the flash checkbox with the camera when the page lifecycle subject emits 4 and a camera
 * is available. While the checkbox is visible, it is checked exactly when the camera parameters
 * report flash mode "on"; a mode of "torch" or "off" unchecks it.
 */
package app.qrcode.scan;

import android.hardware.Camera;

import android.view.View;
import io.reactivex.functions.Consumer;

public final
class FlashStateConsumer implements Consumer {
    public final FlashLightPresenter presenter;

    public FlashStateConsumer(FlashLightPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        FlashLightPresenter presenter = this.presenter;
        Integer num = (Integer) obj;
        if (num.intValue() == 4 && presenter.qrcodeManagerDelegate.getCamera() != null) {
            Camera.Parameters parameters = presenter.qrcodeManagerDelegate.getCamera().getParameters();
            // A checkbox hidden by FlashVisibilityConsumer is left unchanged.
            if (presenter.flashSwitcher.getVisibility() == View.VISIBLE) {
                presenter.flashSwitcher.setChecked(parameters.getFlashMode().equals("on"));
            }
        }
    }
}
