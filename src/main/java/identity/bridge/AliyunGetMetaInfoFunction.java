/*
 * Answers a page's bridge call right away with a string taken from the VerifyHost. When a host is
 * present, handle starts the ComponentReporter and calls getTitleText with the held activity. It
 * wraps the returned string in an AliyunMetaInfoResult with result code 1 and sends it through the
 * inherited sendResult, then reports 1. With no host the call only logs, and nothing is sent back
 * to the page.
 */
package identity.bridge;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.ComponentReporter;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

import java.lang.ref.WeakReference;

/**
 * Aliyun获取 metaInfo 数据
 *
 */
public class AliyunGetMetaInfoFunction extends BridgeFunction {

    /**
     * Held weakly so this function does not keep the activity alive; get() may then return null.
     */
    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;

    public AliyunGetMetaInfoFunction(Activity activity, YodaBaseWebView webView,
                                     VerifyHost identityListener, ComponentReporter reporter) {
        mActivity = new WeakReference<>(activity);
        this.identityListener = identityListener;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, String callbackId) {

        FaceLogger.logInfo("AliyunGetMetaInfoFunction handler start params:" + params + "listner: " + identityListener);

        if (identityListener != null) {
            reporter.start();

            // If the activity has been collected, getTitleText receives null.
            String metaInfo = identityListener.getTitleText(mActivity.get());

            AliyunMetaInfoResult result = new AliyunMetaInfoResult();
            result.mResult = 1;
            result.mAliyunMetaInfo = metaInfo;

            FaceLogger.logInfo("AliyunGetMetaInfoFunction handler success");

            // The error argument is null, so the page gets the success payload; the report comes
            // after the reply has been sent.
            sendResult(webView, result, afterCallbackUrl, resultCallbackUrl, null, callbackId);
            reporter.report("component.aliyunIdentityManagerGetMetaInfo", String.valueOf(1));
        } else {
            FaceLogger.logInfo("AliyunGetMetaInfoFunction handler fail");
        }
    }

    /**
     * Gson writes the string under the JSON key aliyunMetaInfo, next to the result code set
     * through mResult.
     */
    public class AliyunMetaInfoResult extends BridgeResult {
        public static final long serialVersionUID = 4858011877915028211L;

        @com.google.gson.annotations.SerializedName("aliyunMetaInfo")
        public String mAliyunMetaInfo;

        public AliyunMetaInfoResult() {
        }
    }
}
