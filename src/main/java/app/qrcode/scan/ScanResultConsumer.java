/*
 * Handles each DecodeResult for ScanResultPresenter. A result is usable when it has a decode and
 * either came from the camera or, from the album, decoded successfully. A usable result logs code
 * 1, sets the activity result to OK with the URL under scan_result, and loads the QR plugin, which
 * continues in ResolveResultConsumer or PluginLoadErrorConsumer. Any other result logs code 5,
 * refreshes the session and resets the mask; a null result is only logged.
 */
package app.qrcode.scan;

import android.app.Activity;
import android.content.Intent;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import qrlog.QrLog;

import qrplugin.QrCodePluginManager;

import app.qrscan.DecodeResult;

import io.reactivex.functions.Consumer;

import schedulers.AppSchedulers;

import service.ServiceLocator;

public final class ScanResultConsumer implements Consumer<DecodeResult> {
    public final ScanResultPresenter presenter;

    @Override
    public final void accept(DecodeResult result) {
        ScanResultPresenter presenter = this.presenter;
        if (result == null) {
            QrLog.warn("QRCodeProcessV2Presenter", "handleQRCode result is null");
        } else {
            presenter.currentResult = result;
            DecodeRet decodeRet = result.result;
            if (decodeRet != null
                    && (!result.fromAlbum || decodeRet.getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS)) {
                presenter.logScanResult(presenter.currentResult, null, 1);
                Intent data = new Intent();
                data.putExtra("scan_result", result.result.getUrl());
                presenter.getActivity().setResult(Activity.RESULT_OK, data);
                QrCodePluginManager qrCodePluginManager = (QrCodePluginManager) ServiceLocator.get(1248254491);
                Activity activity = presenter.getActivity();
                // autoDispose ties the plugin load to the presenter, and both subscription and
                // callbacks run on the main scheduler.
                presenter.autoDispose(qrCodePluginManager.loadPlugin(new QrCodePluginManager.LoadRequest(true, activity))
                        .subscribeOn(AppSchedulers.MAIN)
                        .observeOn(AppSchedulers.MAIN)
                        .subscribe(new ResolveResultConsumer(presenter, result),
                                new PluginLoadErrorConsumer(presenter, result)));
            } else {
                presenter.logScanResult(result, null, 5);
                presenter.scanFragment.scanSession.refreshSession();
                presenter.resetMask();
                QrLog.warn("QRCodeProcessV2Presenter", "handleQRCode fromAlbum result is scan failed");
            }
        }
    }

    public ScanResultConsumer(ScanResultPresenter presenter) {
        this.presenter = presenter;
    }
}
