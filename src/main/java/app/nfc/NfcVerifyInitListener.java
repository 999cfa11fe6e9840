/*
 * Reacts to the outcome of SDK initialization. On success it turns on NFC reader mode for the
 * activity with an NfcTagListener carrying the read parameters. When initialization fails, or the
 * device has no NFC adapter, it sends an NfcResult with progress 2 to the callback and logs it.
 */
package app.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import app.facerecognition.FaceLogger;

import app.utils.GsonUtil2;

import callbacks.ResultCallback;

import com.eidlink.idocr.sdk.listener.OnEidInitListener;

import model.NfcResult;
import model.NfcStartParams;

public class NfcVerifyInitListener implements OnEidInitListener {
    public final EidCardReader reader;
    public final Activity activity;
    public final ResultCallback callback;
    public final NfcStartParams params;

    public NfcVerifyInitListener(EidCardReader reader, Activity activity, ResultCallback callback, NfcStartParams params) {
        this.reader = reader;
        this.activity = activity;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess() {
        // getDefaultAdapter returns null when the device has no NFC hardware. That case is
        // reported as a failure with a message but no error code.
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this.activity);
        if (defaultAdapter == null) {
            NfcResult res = new NfcResult();
            res.progress = 2;
            res.errorMessage = "nfcAdapter == null";
            this.callback.onResult(res);
            FaceLogger.logInfo("NFCVerifyChecker onSuccess return : " + GsonUtil2.toJson(res));
        } else {
            FaceLogger.logInfo("NFCVerifyChecker jsStartNFCInfoParams : " + GsonUtil2.toJson(this.params));
            Bundle bundle = new Bundle();
            // Presence-check delay for reader mode: the tag's presence is checked every 300 ms.
            bundle.putInt("presence", 300);
            // 31: NFC-A, NFC-B, NFC-F, NFC-V and barcode reader flags
            defaultAdapter.enableReaderMode(this.activity, new NfcTagListener(this.reader, this.activity, this.params, this.callback), 31, bundle);
        }
    }

    @Override
    public void onFailed(int errorCode) {
        // An initialization failure carries the SDK's error code but no message.
        NfcResult res = new NfcResult();
        res.progress = 2;
        res.errorCode = errorCode;
        this.callback.onResult(res);
        FaceLogger.logInfo("NFCVerifyChecker onFailed : " + GsonUtil2.toJson(res));
    }
}
