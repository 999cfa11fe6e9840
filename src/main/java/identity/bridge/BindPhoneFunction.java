/*
 * Starts a phone-binding flow through the VerifyHost's onResourceLoaded and turns its three
 * outcomes into JavaScript callbacks. Success sends a SuccessResult, cancel sends an ErrorResult
 * with code 0, and failure sends one with code -1. Each outcome reports the same code (1, 0 or -1)
 * to the ComponentReporter, which is started just before the host call. A call with no host, no
 * params or an empty callback id returns without any reply.
 */
package identity.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;

import callback.BindPhoneListener;
import callback.ComponentReporter;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.ErrorResult;
import model.SuccessResult;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;

/**
 * 绑定手机号
 *
 */
public class BindPhoneFunction extends BridgeFunction {

    public final WeakReference<Activity> mActivity;
    public final VerifyHost identityListener;
    public final ComponentReporter reporter;
    public long startTime;

    @Override public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public BindPhoneFunction(Activity activity, YodaBaseWebView webView, VerifyHost verifyHost, ComponentReporter reporter) {
        this.mActivity = new WeakReference<>(activity);
        this.identityListener = verifyHost;
        this.reporter = reporter;
    }

    @Override
    public void handle(YodaBaseWebView webView, String afterCallbackUrl,
                       String resultCallbackUrl, String params, final String callbackId) {
        if (identityListener != null && params != null) {
            // Checked before reporter.start(), so a call that could never be answered leaves the
            // reporter untouched.
            if (TextUtils.isEmpty(callbackId)) {
                FaceLogger.logInfo("BindPhoneFunction, callbackId has question");
                return;
            }

            // The listener may fire long after handle returns; the weak hold means a closed page
            // yields null here, and that null is passed to BridgeCallbackHelper.
            final WeakReference<WebView> webViewRef = new WeakReference<WebView>(webView);
            reporter.start();

            identityListener.onResourceLoaded(mActivity.get(), new BindPhoneListener() {
                @Override public void onSuccess() {
                    FaceLogger.logInfo("BindPhoneFunction, onBindSuccess");

                    // The success reply carries no data from the host, only the SuccessResult
                    // itself.
                    SuccessResult result = new SuccessResult();
                    BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, result);
                    reporter.report("Kwai.bindPhone", String.valueOf(1));
                }

                @Override public void onCancel() {
                    FaceLogger.logInfo("BindPhoneFunction, onBindCancel");

                    // The page tells cancel from failure only by code and message: 0 with "bind
                    // phone cancel", or -1 with "bind phone error".
                    ErrorResult errorResult = new ErrorResult(0, "bind phone cancel");
                    BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, errorResult);
                    reporter.report("Kwai.bindPhone", String.valueOf(0));
                }

                @Override public void onFailure() {
                    FaceLogger.logInfo("BindPhoneFunction, onBindFailure");

                    ErrorResult errorResult = new ErrorResult(-1, "bind phone error");
                    BridgeCallbackHelper.evaluateBridgeCallback(webViewRef.get(), callbackId, errorResult);
                    reporter.report("Kwai.bindPhone", String.valueOf(-1));
                }
            });
        }
    }

}
