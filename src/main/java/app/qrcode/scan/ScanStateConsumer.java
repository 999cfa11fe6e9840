/*
 * Forwards the delegate's ready state to the scanner-on subject only while the scan fragment is
 * active, so CameraReadyConsumer then starts or stops the scanner.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final class ScanStateConsumer implements Consumer<Boolean> {
    public final QRScanPresenter presenter;

    @Override
    public final void accept(Boolean state) {
        QRScanPresenter presenter = this.presenter;
        if (presenter.scanFragment.isActive()) {
            presenter.scanSpoterSignal.onNext(state);
        }
    }

    public ScanStateConsumer(QRScanPresenter presenter) {
        this.presenter = presenter;
    }
}
