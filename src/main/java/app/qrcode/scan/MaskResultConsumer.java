/*
 * Routes each ScanResult from the show-mask subject. A null or invalid result posts the dismiss
 * task; a valid one is stored on the presenter and the show task is posted, so dialog work runs on
 * the main thread.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;
import app.qrcode.result.ScanResult;
import util.MainThreadRunner;

public final
class MaskResultConsumer implements Consumer {
    public final MaskPresenter presenter;

    public MaskResultConsumer(MaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        MaskPresenter presenter = this.presenter;
        ScanResult scanResult = (ScanResult) obj;
        if (scanResult == null || !scanResult.valid) {
            MainThreadRunner.post(presenter.dismissPopupTask);
            return;
        }
        // Stored before posting so the show task finds this result when it runs.
        presenter.maskResult = scanResult;
        MainThreadRunner.post(presenter.showMaskTask);
    }
}
