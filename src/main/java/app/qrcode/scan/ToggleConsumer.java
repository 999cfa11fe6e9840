/*
 * Maps each Boolean from its subject to the presenter's outcome display: true calls
 * showScanSuccess, false calls showScanFailure.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final
class ToggleConsumer implements Consumer {
    public final QRScanPresenter presenter;

    public ToggleConsumer(QRScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        QRScanPresenter presenter = this.presenter;
        if ((Boolean) obj) {
            presenter.showScanSuccess();
        } else {
            presenter.showScanFailure();
        }
    }
}
