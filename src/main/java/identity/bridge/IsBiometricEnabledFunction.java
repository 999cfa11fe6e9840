/*
 * Asks the server whether local biometrics are enabled for a bizName and answers the page with the
 * state. handle parses bizName, builds an IsBiometricEnabledListener and sends queryBiometricState
 * through ApiClient with identifiers from the Velvara common params. The unwrapped response goes
 * to BiometricResultConsumer, and errors go to BiometricApi.errorConsumer; both are given the
 * listener. Each outcome answers the page, sends a timing event through reportResult and reports
 * to the ComponentReporter.
 */
package identity.bridge;

import util.StringUtils2;

import android.os.SystemClock;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.facerecognition.FaceLogger;

import app.biometric.auth.BiometricApi;
import app.biometric.auth.BiometricResultConsumer;

import analytics.FaceRecognitionReporter;

import callback.ComponentReporter;
import callback.IsBiometricEnabledListener;

import com.kwai.middleware.facerecognition.BridgeCallbackHelper;

import model.BiometricReportData;
import model.BiometricStateResult;

import authapi.ApiClient;

import jsbridge.BridgeFunction;

import response.Response2;

import org.json.JSONObject;

import com.kwai.middleware.azeroth.Velvara;

/**
 * 判断 开启生物识别 是否可用
 *
 */

public class IsBiometricEnabledFunction extends BridgeFunction {
    public final ComponentReporter reporter;

    /**
     * Duration comes from the monotonic elapsedRealtime clock, so wall-clock changes do not affect
     * it. The long difference is cast to int milliseconds: a start of 10000 and an end of 10450
     * give 450. The fixed 4 and the result code go into BiometricReportData.
     */
    public void reportResult(long startTime, int resultCode, String bizName) {
        int time = (int) (SystemClock.elapsedRealtime() - startTime);
        FaceRecognitionReporter.sendEventAsync("face_recognition", "VERIFY_LOCAL_BIOMETRIC",
                new BiometricReportData(4,
                        resultCode, time, bizName));
    }


    public IsBiometricEnabledFunction(ComponentReporter reporter) {
        this.reporter = reporter;
    }

    @Override public void handle(final YodaBaseWebView webView, String afterCallbackUrl,
                                 String resultCallbackUrl, String params, final String callbackId) {
        // Taken before parsing, so the reported duration includes parse time as well as the
        // network round trip.
        final long startTime = SystemClock.elapsedRealtime();
        // Final because both listener callbacks capture it.
        final String bizName;
        try {
            JSONObject jsonObject = new JSONObject(params);
            bizName = (String) jsonObject.get("bizName");
            // A missing key, a non-string value or an empty string all end in the catch with
            // 30001, before the reporter starts.
            if (StringUtils2.isEmpty(bizName)) throw new Exception("bizName is null");
        } catch (Exception e) {
            BridgeCallbackHelper.callbackWithError(30001, "Biometric input params error! " + e.getMessage(), webView, callbackId);
            return;
        }
        reporter.start();
        IsBiometricEnabledListener listener = new IsBiometricEnabledListener() {
            @Override
            public void onSuccess(int state) {
                // The server's state is passed to the page unchanged alongside code 1.
                BiometricStateResult result = new BiometricStateResult(1, state);
                BridgeCallbackHelper.evaluateBridgeCallback(webView, callbackId, result);
                reportResult(startTime, 1, bizName);
                FaceLogger.logInfo("IsBiometricEnabledFunction handler success!");
                reporter.report("Kwai.IsBiometryEnabled",
                        String.valueOf(1));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                BridgeCallbackHelper.callbackWithError(errorCode, msg, webView, callbackId);
                reportResult(startTime, errorCode, bizName);
                FaceLogger.logInfo("IsBiometricEnabledFunction handler failed!");
                reporter.report("Kwai.IsBiometryEnabled",
                        String.valueOf(errorCode));
            }
        };


        // These three values and bizName are sent together with fixed literal arguments in the
        // request.
        String appId = Velvara.getInstance().getCommonParams().getGlobalId();
        String uid = Velvara.getInstance().getCommonParams().getUserToken();
        String lang = Velvara.getInstance().getCommonParams().getLanguage();
        FaceLogger.logInfo("getBiometricState request start");
        // handle returns before the response arrives; the page is answered only through the
        // listener.
        ApiClient.getInstance().withApi(BiometricApi.apiClient).queryBiometricState(
                "1.3.64",
                lang, appId, uid, bizName,
                "2",
                BiometricApi.bizType).map(Response2::unwrap)
                .subscribe(new BiometricResultConsumer(listener),
                        BiometricApi.errorConsumer(listener));

    }
}
