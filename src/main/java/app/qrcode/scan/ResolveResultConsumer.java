/*
 * Runs once the QR plugin has loaded. It logs the decoded result as JSON and builds a
 * ResolverConfig from the decoded URL, the album flag, the presenter's log listener, the scan
 * source, params and subjects. It then asks the resolver manager to resolve that config against
 * the activity. Resolver errors go to ScanErrorConsumer; a failure thrown while building or
 * starting the request goes to handleScanError.
 */
package app.qrcode.scan;

import qrlog.QrLog;

import app.qrscan.DecodeResult;

import qrrequest.ResolverConfig;

import qrcode.resolver.QRCodeResolverManager;

import io.reactivex.functions.Consumer;

import service.ServiceLocator;

public final class ResolveResultConsumer implements Consumer<Integer> {
    public final ScanResultPresenter presenter;
    public final DecodeResult result;

    @Override
    public final void accept(Integer it) {
        ScanResultPresenter presenter = this.presenter;
        DecodeResult result = this.result;
        try {
            // The null check only guards the log; if result.result is null, getUrl below throws,
            // and the catch routes that to handleScanError.
            if (result.result != null) {
                QrLog.info("QRCodeProcessV2Presenter",
                        "handleQRCode process , result :" + result.result.toJsonObject().toString());
            }
            QRCodeResolverManager qrCodeResolverManager = (QRCodeResolverManager) ServiceLocator.get(-1601389315);
            ResolverConfig resolverConfig = new ResolverConfig()
                    .setQRCodeResult(result.result.getUrl())
                    .setFromAlbum(result.fromAlbum)
                    .setQRCodeLogListener(presenter.resolverListener)
                    .setScanSource(presenter.scanParam.mScanPageSource)
                    .setScanParams(presenter.scanParam)
                    .setQRCodeSubjects(presenter.qrCodeSubjects);
            qrCodeResolverManager.resolveQRCode(presenter.getActivity(), resolverConfig)
                    .subscribe(IgnoreResultConsumer.INSTANCE, new ScanErrorConsumer(presenter));
        } catch (Exception e) {
            QrLog.error("QRCodeProcessV2Presenter",
                    "handleQRCode process processResolvers failed" + e);
            presenter.handleScanError(result, e);
        }
    }

    public ResolveResultConsumer(ScanResultPresenter presenter, DecodeResult result) {
        this.presenter = presenter;
        this.result = result;
    }
}
