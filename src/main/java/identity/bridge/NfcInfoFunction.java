/*
 * Reports the device's NFC status to the page within the call. handle looks up the default
 * NfcAdapter for the activity. With no adapter, the reply has available false and the reporter
 * gets -1. Otherwise available is true, enable mirrors isEnabled(), and the reporter gets 1. Both
 * paths answer the page, so a device without NFC gets a normal reply rather than an error.
 */
package identity.bridge;

import android.app.Activity;
import android.nfc.NfcAdapter;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.ComponentReporter;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.NfcInfo;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

/**
 * 获取NFC可用状态信息
 *
 */
public class NfcInfoFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    /**
     * Reassigned on every handle call from getDefaultAdapter.
     */
    public NfcAdapter nfcAdapter;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public NfcInfoFunction(Activity activity, YodaBaseWebView webView,
                           VerifyHost identityListener, ComponentReporter reporter) {
        mActivity = new WeakReference<>(activity);
        this.identityListener = identityListener;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, final String callbackId) {
        reporter.start();

        // getDefaultAdapter returns null on devices without NFC hardware, which selects the branch
        // below.
        nfcAdapter = NfcAdapter.getDefaultAdapter(mActivity.get());

        NfcInfo result = new NfcInfo();

        if (nfcAdapter == null) {
            // enable is not set on this path.
            result.available = false;
            BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
            FaceLogger.logInfo("NFCEnableFunction handler success, available = false");
            reporter.report("Kwai.getNFCInfo", String.valueOf(-1));
            return;
        }

        result.available = true;
        // isEnabled reflects the adapter's state at the moment of the call.
        result.enable = nfcAdapter.isEnabled();
        BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
        FaceLogger.logInfo("NFCEnableFunction handler sucecess, enable = " + result.enable + " available = " + result.available);
        reporter.report("Kwai.getNFCInfo", String.valueOf(1));

    }
}
