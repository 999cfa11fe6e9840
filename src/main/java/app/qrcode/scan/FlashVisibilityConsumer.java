/*
 * Shows or hides the flash controls in response to the torch subject. On true it searches the
 * system's available features for the camera flash. If the flash is found, it shows the label and
 * checkbox, attaches FlashCheckedListener and sets the checkbox from the preview controller's
 * notifyPaused flag. On false it hides both views and detaches the listener.
 */
package app.qrcode.scan;

import android.content.pm.FeatureInfo;

import android.view.View;
import io.reactivex.functions.Consumer;

public final
class FlashVisibilityConsumer implements Consumer {
    public final FlashLightPresenter presenter;

    public FlashVisibilityConsumer(FlashLightPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FlashLightPresenter presenter = this.presenter;
            boolean hasFlash = false;
            int i = 0;
            FeatureInfo[] featureInfoArr = presenter.getContext().getPackageManager().getSystemAvailableFeatures();
            int length = featureInfoArr.length;
            // Linear search that stops at the first feature named android.hardware.camera.flash;
            // an empty feature array leaves hasFlash false.
            while (true) {
                if (i >= length) {
                    break;
                } else if ("android.hardware.camera.flash".equals(featureInfoArr[i].name)) {
                    hasFlash = true;
                    break;
                } else {
                    i++;
                }
            }
            if (hasFlash) {
                this.presenter.flashTextView.setVisibility(View.VISIBLE);
                this.presenter.flashSwitcher.setVisibility(View.VISIBLE);
                // The listener is attached before setChecked. If the restored notifyPaused differs
                // from the current state, FlashCheckedListener runs and switches the flash to
                // match.
                this.presenter.flashSwitcher.setOnCheckedChangeListener(new FlashCheckedListener(this.presenter));
                this.presenter.flashSwitcher.setChecked(this.presenter.qrcodeManagerDelegate.getPreviewController().notifyPaused);
                return;
            }
            // Without the flash feature nothing changes, so the views keep their current
            // visibility and listener.
            return;
        }
        this.presenter.flashTextView.setVisibility(View.GONE);
        this.presenter.flashSwitcher.setVisibility(View.GONE);
        this.presenter.flashSwitcher.setOnCheckedChangeListener(null);
    }
}
