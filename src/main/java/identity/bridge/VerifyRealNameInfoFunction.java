/*
 * Hands a page's real-name verification to the VerifyHost through onUrlLoad, passing the activity,
 * web view, raw params, callback id and a RealNameCallback. The callback's base class replies to
 * the page. The overrides here add a ComponentReporter report under eventName: 1 on success, the
 * failure reason otherwise. Nothing is started or sent when the host or params are null, and the
 * success log means only that the request was handed over.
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
 * 认证实名信息
 */
public class VerifyRealNameInfoFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    /**
     * Mutable and read only when a callback fires, so changing it after handle affects the reports
     * of calls still pending.
     */
    public String eventName = "Kwai.KSVerifyRealNameInfo";
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public VerifyRealNameInfoFunction(Activity activity, YodaBaseWebView webView,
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

            identityListener.onUrlLoad(mActivity.get(), webView, params, callbackId,
                    new RealNameCallback(webView, callbackId, mActivity.get()) {
                @Override
                public void onSuccess(@androidx.annotation.NonNull RealNameResult result, long time) {
                    // The base handler runs before the report, so the page is answered first.
                    super.onSuccess(result, time);
                    reporter.report(eventName, String.valueOf(1));
                }

                @Override
                public void onFailure(int reason, @androidx.annotation.NonNull RealNameResult result, long time) {
                    super.onFailure(reason, result, time);
                    // The reason is reported as given: a reason of 2 is reported as "2".
                    reporter.report(eventName, String.valueOf(reason));
                }
            });

            FaceLogger.logInfo("KwaiVerifyRealNameInfoFunction handler success");
        }

    }
}
