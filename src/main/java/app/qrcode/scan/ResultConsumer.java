/*
 * For any value received, emits true on the presenter's scan-spotter signal, but only while the
 * scan fragment is active; the value itself is ignored.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;

public final
class ResultConsumer implements Consumer {
    public final QRScanPresenter presenter;

    public ResultConsumer(QRScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        if (this.presenter.scanFragment.isActive()) {
            this.presenter.scanSpoterSignal.onNext(Boolean.TRUE);
        }
    }
}
