package app.qrcode.scan;

import qrlog.QrLog;

import app.qrscan.DecodeResult;

import io.reactivex.functions.Consumer;

/**
 * Runs when the plugin fails to load. It keeps the decode result so the error path can log it
 * under the current session before refreshing.
 */
public final class PluginLoadErrorConsumer implements Consumer<Throwable> {
    public final ScanResultPresenter presenter;
    public final DecodeResult result;

    @Override
    public final void accept(Throwable throwable) {
        ScanResultPresenter presenter = this.presenter;
        DecodeResult result = this.result;
        QrLog.error("QRCodeProcessV2Presenter",
                "handleQRCode process load plugin QrCodePluginManager failed" + throwable);
        presenter.handleScanError(result, throwable);
    }

    public PluginLoadErrorConsumer(ScanResultPresenter presenter, DecodeResult result) {
        this.presenter = presenter;
        this.result = result;
    }
}
