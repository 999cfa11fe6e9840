/*
 * Forwards a page's real-name verification request to the VerifyHost through onRetry. The host
 * gets the raw params and a RealNameCallback bound to the web view, callback id and activity. The
 * callback's base class answers the page, and the overrides here only add a ComponentReporter
 * report: 1 on success, the error code on failure. handle returns at once, so the reply arrives
 * whenever the host invokes the callback. Without a host or params, nothing is started or sent.
 */
package identity.bridge;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.ComponentReporter;
import callback.RealNameCallback;

import model.RealNameResult;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

/**
 * Aliyun认证实名信息
 *
 */
public class AliyunVerifyRealNameInfoFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public AliyunVerifyRealNameInfoFunction(Activity activity, YodaBaseWebView webView,
                                            VerifyHost identityListener,
                                            ComponentReporter reporter) {
        mActivity = new WeakReference<>(activity);
        this.identityListener = identityListener;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, String callbackId) {
        if (identityListener != null && params != null) {
            reporter.start();

            // mActivity.get() is read separately for the host and for the callback; either read
            // may be null once the activity is collected.
            identityListener.onRetry(mActivity.get(), params,
                    new RealNameCallback(webView, callbackId, mActivity.get()) {
                @Override public void onSuccess(@androidx.annotation.NonNull RealNameResult result, long startTime) {
                    // super runs first, so the page is answered before the report is recorded.
                    super.onSuccess(result, startTime);
                    reporter.report("component.aliyunVerifyRealNameInfo", String.valueOf(1));
                }

                @Override
                public void onFailure(int errorCode, @androidx.annotation.NonNull RealNameResult result, long startTime) {
                    super.onFailure(errorCode, result, startTime);
                    // The host's error code is reported as given, for example 7 becomes "7".
                    reporter.report("component.aliyunVerifyRealNameInfo", String.valueOf(errorCode));
                }
            });

            FaceLogger.logInfo("AliyunVerifyRealNameInfoFunction handler success");
        }
    }
}
