/*
 * Fetches quick phone-number authentication data from the VerifyHost through onPageError and
 * relays it to the page. On success, the callback passes the host's payload to the page unchanged
 * as a plain object. On failure, it wraps the host's reason and message in an ErrorResult. The
 * ComponentReporter is started right before the host call and reports 1 on success and -1 on any
 * failure, whatever the reason. A missing host or empty params ends the call with a log line and
 * no reply.
 */
package identity.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.ComponentReporter;
import callback.QuickAuthInfoCallback;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.ErrorResult;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

/**
 * 获取手机号快速认证数据
 *
 */
public class GetMobileQuickAuthInfoFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public GetMobileQuickAuthInfoFunction(Activity activity, YodaBaseWebView webView,
                                          VerifyHost identityListener,
                                          ComponentReporter reporter) {
        mActivity = new WeakReference<>(activity);
        this.identityListener = identityListener;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, final String callbackId) {

        // Checked first, so when host and params are both missing only this case is logged.
        if (identityListener == null) {
            FaceLogger.logInfo("GetMobileQuickAuthInfoFunction return, mOnFaceRecognitionListener == null");
            return;
        }

        if (TextUtils.isEmpty(params)) {
            FaceLogger.logInfo("GetMobileQuickAuthInfoFunction return, params == null");
            return;
        }

        FaceLogger.logInfo("GetMobileQuickAuthInfoFunction begin ");

        // Weak so the pending callback does not hold the page's web view; if it is gone when the
        // host answers, get() returns null.
        final WeakReference<WebView> webViewRef = new WeakReference<WebView>(webView);
        reporter.start();

        identityListener.onPageError(mActivity.get(), new QuickAuthInfoCallback() {
            @Override public void onSuccess(Object callbackParams) {
                FaceLogger.logInfo("GetMobileQuickAuthInfoFunction, onGetMobileQuickAuthInfoSuccess: callbackParams = "
                        + callbackParams);

                // callbackParams is forwarded as is, so its shape is set entirely by the host.
                BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, callbackParams);
                reporter.report("Kwai.mobileQuickAuthInfo", String.valueOf(1));
            }

            @Override public void onFailure(int reason, @androidx.annotation.NonNull String msg) {
                FaceLogger.logInfo("GetMobileQuickAuthInfoFunction, onGetMobileQuickAuthInfoFail: errorCode = " + reason + ", msg = " + msg);

                ErrorResult errorResult = new ErrorResult(reason, msg);
                BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, errorResult);
                // Always -1, so the specific reason reaches only the page and the log, never the
                // report.
                reporter.report("Kwai.mobileQuickAuthInfo",
                        String.valueOf(-1));
            }
        });

    }
}
