/*
 * Relays quick phone-number login data from the VerifyHost to the page. onSessionReady receives
 * the activity and a QuickLoginInfoCallback. The callback's success forwards the host's object
 * untouched, and its failure wraps reason and message in an ErrorResult. The reply is
 * asynchronous, so the web view is captured weakly and looked up only when the host answers.
 * Reports use 1 for success and a flat -1 for every failure. With no host or empty params, the
 * function logs and returns without replying or starting the reporter.
 */
package identity.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.ComponentReporter;
import callback.QuickLoginInfoCallback;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.ErrorResult;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

/**
 * 获取手机号快速登录数据
 *
 */
public class GetMobileQuickLoginInfoFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public GetMobileQuickLoginInfoFunction(Activity activity, YodaBaseWebView webView,
                                           VerifyHost identityListener,
                                           ComponentReporter reporter) {
        mActivity = new WeakReference<>(activity);
        this.identityListener = identityListener;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, final String callbackId) {

        // Checked before params, so when both are missing this is the case that gets logged.
        if (identityListener == null) {
            FaceLogger.logInfo("GetMobileQuickLoginInfoFunction return, mOnFaceRecognitionListener == null");
            return;
        }

        if (TextUtils.isEmpty(params)) {
            FaceLogger.logInfo("GetMobileQuickLoginInfoFunction return, params == null");
            return;
        }

        FaceLogger.logInfo("GetMobileQuickLoginInfoFunction begin ");

        final WeakReference<WebView> webViewRef = new WeakReference<WebView>(webView);
        reporter.start();

        // mActivity.get() may be null if the activity was collected; it is passed on without a
        // check.
        identityListener.onSessionReady(mActivity.get(), new QuickLoginInfoCallback() {
            @Override public void onSuccess(Object callbackParams) {
                FaceLogger.logInfo("GetMobileQuickLoginInfoFunction, onGetMobileQuickLoginInfoSuccess: callbackParams = "
                        + callbackParams);

                BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, callbackParams);
                reporter.report("Kwai.mobileQuickLoginInfo", String.valueOf(1));
            }

            @Override public void onFailure(int reason, @androidx.annotation.NonNull String msg) {
                FaceLogger.logInfo("GetMobileQuickLoginInfoFunction, onGetMobileQuickLoginInfoFail: errorCode = "
                        + reason + ", msg = " + msg);

                // The host's reason is kept for the page: reason 5 with message "x" becomes
                // ErrorResult(5, "x"), while the report still says -1.
                ErrorResult errorResult = new ErrorResult(reason, msg);
                BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, errorResult);
                reporter.report("Kwai.mobileQuickLoginInfo", String.valueOf(-1));
            }
        });

    }
}
