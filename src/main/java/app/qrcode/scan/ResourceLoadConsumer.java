/*
 * On a true resource-load value, gives the scan manager a new DeepBarDetector and loads its model
 * with a null argument. It then re-emits the fragment's active state on the scanner-on subject, so
 * the camera starts only if the page is active. A false value is ignored.
 */
package app.qrcode.scan;

import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import qrcode.DeepBarDetector;

import io.reactivex.functions.Consumer;

public final class ResourceLoadConsumer implements Consumer<Boolean> {
    public final QRScanPresenter presenter;

    @Override
    public final void accept(Boolean loaded) {
        QRScanPresenter presenter = this.presenter;
        if (loaded) {
            QrCodeScanManager scanManager = presenter.scanBox;
            scanManager.detector = new DeepBarDetector();
            scanManager.detector.loadModel(null);
            presenter.scanSpoterSignal.onNext(presenter.scanFragment.isActive());
        }
    }

    public ResourceLoadConsumer(QRScanPresenter presenter) {
        this.presenter = presenter;
    }
}
