/*
 * Logs a warning when the resource-load signal emits false and does nothing on true.
 */
package app.qrcode.scan;

import qrlog.QrLog;

import io.reactivex.functions.Consumer;

public final class ZXingFallbackConsumer implements Consumer<Boolean> {
    public final ZXingLocalScanPresenter presenter;

    @Override
    public final void accept(Boolean loaded) {
        if (!loaded) {
            QrLog.warn("ZXingLocalScanV2Presenter", "resource load failed,enter ZXing page");
        }
    }

    public ZXingFallbackConsumer(ZXingLocalScanPresenter presenter) {
        this.presenter = presenter;
    }
}
