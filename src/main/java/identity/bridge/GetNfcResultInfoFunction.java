/*
 * Asks the VerifyHost for an NFC result and leaves the reply to an NfcResultCallback. handle
 * checks for a host and non-empty params, then starts the ComponentReporter. It builds the
 * callback from this function, the web view and the callback id, and passes it to onStateChanged.
 * The callback later reads this function's reporter field to record the outcome.
 */
package identity.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.ComponentReporter;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

/**
 * 获取NFC result 信息
 *
 */
public class GetNfcResultInfoFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public GetNfcResultInfoFunction(Activity activity, YodaBaseWebView webView,
                                    VerifyHost identityListener,
                                    ComponentReporter reporter) {
        mActivity = new WeakReference<>(activity);
        this.identityListener = identityListener;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, final String callbackId) {

        if (identityListener == null) {
            FaceLogger.logInfo("GetNFCResultInfoFuction return, mOnFaceRecognitionListener == null");
            return;
        }

        // Params are only checked for emptiness; their content is not passed to the host.
        if (TextUtils.isEmpty(params)) {
            FaceLogger.logInfo("GetNFCResultInfoFuction return, params == null");
            return;
        }

        FaceLogger.logInfo("GetNFCResultInfoFuction begin ");

        reporter.start();

        // Passing this lets the callback reach reporter when the result arrives, possibly long
        // after handle has returned.
        identityListener.onStateChanged(new NfcResultCallback(this, webView, callbackId));
    }

}
