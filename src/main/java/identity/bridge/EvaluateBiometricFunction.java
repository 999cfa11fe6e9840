/*
 * Runs a biometric check for a page and returns a verification token. handle rejects empty params,
 * deserializes them into BiometricParams and requires both bizName and ticket. It then calls
 * FaceVerifier with the ticket, the value 2 and a flag that can suppress toasts. On success, two
 * entries of the verifier's data map become the type and check token of an EvaluateResult with
 * code 1. On failure, the verifier's code and message go back to the page. Both outcomes are
 * reported to the ComponentReporter, which is started just before verification.
 */
package identity.bridge;

import util.StringUtils2;

import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.FaceVerifier;

import app.utils.GsonUtil2;

import callback.ComponentReporter;
import callback.FaceVerifyListener;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.BiometricParams;
import model.EvaluateResult;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 校验生物识别
 *
 */
public class EvaluateBiometricFunction extends BridgeFunction {

    public final WeakReference<FragmentActivity> fragmentRef;
    public final ComponentReporter reporter;

    public EvaluateBiometricFunction(FragmentActivity fragment, ComponentReporter reporter) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.reporter = reporter;
    }

    @Override public void handle(final YodaBaseWebView webView, String afterCallbackUrl,
                                 String resultCallbackUrl, String params, final String callbackId) {

        // Empty input is answered with 30001 before any parsing is attempted.
        if (StringUtils2.isEmpty(params)) {
            BridgeCallbackHelper.callbackWithError(30001,
                    "Biometric input params error", webView, callbackId);
            return;
        }

        BiometricParams biometricParams = GsonUtil2.fromJson(params, BiometricParams.class);
        // Both fields are required. For example, a non-empty bizName with a null ticket still
        // fails with "invalid params", and the log shows which value was missing.
        if (StringUtils2.isEmpty(biometricParams.bizName) || StringUtils2.isEmpty(biometricParams.ticket)) {
            FaceLogger.logInfo("bizName : " + biometricParams.bizName + ", " + "ticket :" + biometricParams.ticket);
            BridgeCallbackHelper.callbackWithError(30001,
                    "invalid params", webView, callbackId);
            return;
        }

        reporter.start();

        // Only the exact value 1 suppresses toasts; 0, 2 or any other value leaves them on.
        boolean disableToast = (biometricParams.disableToast == 1);

        FaceVerifier.create().verify(biometricParams.ticket, biometricParams.bizName, 2, fragmentRef.get(),
                new FaceVerifyListener(biometricParams.bizName, fragmentRef.get(), 2, disableToast) {
                    @Override public void onSuccess(HashMap<String, String> data) {
                        super.onSuccess(data);

                        // A key missing from data yields null for that field, since HashMap.get
                        // returns null.
                        EvaluateResult result = new EvaluateResult(
                                1,
                                data.get("ztIdentityVerificationType"),
                                data.get("ztIdentityVerificationCheckToken"));
                        BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
                        FaceLogger.logInfo("evaluateLocalAuthentication handler success!");
                        reporter.report("Kwai.EvaluateBiometry", String.valueOf(1));
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);

                        BridgeCallbackHelper.callbackWithError(errorCode, msg, webView, callbackId);
                        FaceLogger.logInfo("evaluateLocalAuthentication handler failed!");
                        reporter.report("Kwai.EvaluateBiometry", String.valueOf(errorCode));
                    }
                });
    }
}
