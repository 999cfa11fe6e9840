/*
 * Runnable that hands a QR decode result to the scan manager's callback, but only while the
 * manager is running. Only the first array entry is used. It is stored as lastResult, and on a
 * success status it goes to the callback, followed by onScanSuccess. Any other status, a null
 * callback, or a null or empty array calls onScanFailed instead.
 */
package app.qrcode.camera;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import app.context.AppContextHolder;
import logging.Logger;

public final class DecodeResultHandler implements Runnable {
    public final QrCodeScanManager scanManager;
    public final DecodeRet[] results;

    public DecodeResultHandler(QrCodeScanManager scanManager, DecodeRet[] results) {
        this.scanManager = scanManager;
        this.results = results;
    }

    @Override
    public final void run() {
        QrCodeScanManager scanManager = this.scanManager;
        DecodeRet[] results = this.results;
        // When the manager is not running, the results are dropped and neither success nor failure
        // is signalled.
        if (scanManager.running) {

            if (scanManager.resultCallback != null && results != null && results.length > 0) {
                scanManager.lastResult = results[0];
                if (results[0].getDecodeStatus() == DecodeRet.DecodeStatus.DECODE_SUCCESS) {
                    Logger.info("QRCodeScanManager", "QrCode ret scan succeed, isDetected: " + results[0].getDetectFlag());

                    try {

                        // An exception from the callback or from onScanSuccess goes to the app
                        // exception handler instead of escaping run.
                        scanManager.resultCallback.onDecodeResult(results[0]);
                        scanManager.onScanSuccess();

                    } catch (Exception ex) {
                        ExceptionHandler.handleException(AppContextHolder.context, ex);
                    }
                } else {
                    Logger.error("QRCodeScanManager", "QrCode ret scan failed");
                    scanManager.onScanFailed();
                }
            } else {
                Logger.error("QRCodeScanManager", "QrCode ret scan failed");
                scanManager.onScanFailed();
            }

        }
    }
}
