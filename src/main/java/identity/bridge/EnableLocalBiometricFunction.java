/*
 * Turns on local biometric login once a verification passes. The bizName from the JSON params goes
 * to FaceVerifier with no ticket and the value 1. On success the page gets a SuccessResult and
 * biometryOpened = true is written to BiometricPrefs. On failure the verifier's code and message
 * go back to the page. Input errors are answered with code 30001 before the ComponentReporter
 * starts, so only verifications that actually run are reported.
 */
package identity.bridge;

import util.StringUtils2;

import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;
import app.facerecognition.FaceVerifier;

import callback.ComponentReporter;
import callback.FaceVerifyListener;

import biometric.dialog.BiometricPrefs;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.SuccessResult;

import jsbridge.BridgeFunction;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 开启生物识别
 *
 */
public class EnableLocalBiometricFunction extends BridgeFunction {

    public final WeakReference<FragmentActivity> fragmentRef;
    public final ComponentReporter reporter;

    public EnableLocalBiometricFunction(FragmentActivity fragment, ComponentReporter reporter) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.reporter = reporter;
    }

    @Override public void handle(final YodaBaseWebView webView, String afterCallbackUrl,
                                 String resultCallbackUrl, String params, final String callbackId) {
        // The empty default never survives: every path out of the try without a non-empty string
        // returns from the catch.
        String bizName = "";
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing key or a non-string value throws and becomes 30001. For example, params of
            // {} give "Biometric input params error! " followed by the JSON exception's message.
            bizName = (String) jsonObject.get("bizName");
            if (StringUtils2.isEmpty(bizName)) throw new Exception("bizName is null");
        } catch (Exception e) {
            BridgeCallbackHelper.callbackWithError(30001,
                    "Biometric input params error! "
                            + e.getMessage(), webView, callbackId);
            return;
        }

        reporter.start();

        FaceVerifier.create().verify(null, bizName, 1, fragmentRef.get(), new FaceVerifyListener(bizName, fragmentRef.get(), 1, false) {
            @Override public void onSuccess(HashMap<String, String> data) {
                super.onSuccess(data);

                SuccessResult result = new SuccessResult();
                // The page callback goes out before the flag is written; on failure this handler
                // does not write the flag at all.
                BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
                FaceLogger.logInfo("enableLocalAuthentication handler success!");
                BiometricPrefs.putBoolean("biometryOpened", true);
                reporter.report("Kwai.EnableLocalBiometry", String.valueOf(1));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

                FaceLogger.logInfo("enableLocalAuthentication handler failed!");
                BridgeCallbackHelper.callbackWithError(errorCode, msg, webView, callbackId);
                reporter.report("Kwai.EnableLocalBiometry", String.valueOf(errorCode));
            }
        });

    }
}
