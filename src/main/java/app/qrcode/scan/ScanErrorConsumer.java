/*
 * Handles errors from QR resolving: it logs a warning and resets the mask through the presenter.
 * In debug builds or test channels it also shows a toast with the error text. Unlike
 * handleScanError, it does not refresh the scan session.
 */
package app.qrcode.scan;

import app.context.AppContextHolder;

import com.velbeno.utility.SystemUtil;

import qrlog.QrLog;

import io.reactivex.functions.Consumer;

import app.toast2.ToastUtil;

public final class ScanErrorConsumer implements Consumer<Throwable> {
    public final ScanResultPresenter presenter;

    @Override
    public final void accept(Throwable throwable) {
        ScanResultPresenter presenter = this.presenter;
        QrLog.warn("QRCodeProcessV2Presenter", "handleQRCode process result failed" + throwable);
        presenter.resetMask();
        if (SystemUtil.isDebug() || AppContextHolder.get().isTestChannel()) {
            ToastUtil.show(2131887156, "ScanResult handle failed" + throwable);
        }
    }

    public ScanErrorConsumer(ScanResultPresenter presenter) {
        this.presenter = presenter;
    }
}
