/*
 * Turns off local biometric login once the user passes a verification. handle reads bizName from
 * the JSON params and runs FaceVerifier with no ticket and the value 3, giving the listener the
 * same 3. On success it answers the page with a SuccessResult and stores biometryOpened as false
 * in BiometricPrefs. On failure it passes the verifier's code and message to the page. Both
 * outcomes are reported to the ComponentReporter.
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
 * 验证，关闭生物识别
 *
 */
public class DisableLocalBiometricFunction extends BridgeFunction {
    public final WeakReference<FragmentActivity> fragmentRef;
    public final ComponentReporter reporter;

    public DisableLocalBiometricFunction(FragmentActivity fragment, ComponentReporter reporter) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.reporter = reporter;
    }

    @Override public void handle(final YodaBaseWebView webView, String afterCallbackUrl,
                                 String resultCallbackUrl, String params, final String callbackId) {

        String bizName = "";
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Malformed JSON, a missing key and a non-string value all land in the catch. For
            // example, {"bizName":5} fails the cast with ClassCastException, and the page gets
            // 30001 with that message appended.
            bizName = (String) jsonObject.get("bizName");
            if (StringUtils2.isEmpty(bizName)) throw new Exception("bizName is null");
        } catch (Exception e) {
            BridgeCallbackHelper.callbackWithError(30001,
                    "Biometric input params error! "
                            + e.getMessage(), webView, callbackId);
            return;
        }

        // Started only after the input is accepted, so rejected input is never reported.
        reporter.start();

        // fragmentRef.get() is read twice; if the activity is gone, both the verifier and the
        // listener receive null.
        FaceVerifier.create().verify(null, bizName, 3, fragmentRef.get(), new FaceVerifyListener(bizName, fragmentRef.get(), 3, false) {
            @Override
            public void onSuccess(HashMap<String, String> data) {
                // The base listener's handling runs before the page is answered and the preference
                // is changed.
                super.onSuccess(data);

                SuccessResult result = new SuccessResult();
                BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
                // This handler writes the flag only on success; onFailure here leaves it alone.
                BiometricPrefs.putBoolean("biometryOpened", false);
                FaceLogger.logInfo("DisableLocalBiometricFunction handler success");
                reporter.report("Kwai.DisableLocalBiometry", String.valueOf(1));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

                BridgeCallbackHelper.callbackWithError(errorCode, msg, webView, callbackId);
                FaceLogger.logInfo("DisableLocalBiometricFunction handler failed");
                reporter.report("Kwai.DisableLocalBiometry", String.valueOf(errorCode));
            }
        });
    }
}
