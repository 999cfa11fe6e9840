/*
 * Static entry points for the device biometric flow. Each request method builds the common
 * parameters, adds its own fields, signs the request path with those parameters through
 * BiometricSecurity.sign, and sends the request through the ApiClient service built on the static
 * apiClient with the static bizType. A null signature stops a request before anything is sent and,
 * where a callback exists, reports 40001. Replies are unwrapped from Response2 and passed to a
 * per-request subscriber, and network errors go to an AuthFailureConsumer. apiClient and bizType
 * are shared by every call here and by RemoteAllowBindRequester.
 */
package app.biometric.auth;

import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.fragment.app.FragmentActivity;

import com.middleware.security.MXSec;
import com.velbeno.retrofit.RouteCall;

import authapi.ApiClient;
import authcallback.AuthErrorListener;
import authcallback.RequestCallback;
import authcallback.StartCallback;
import authmodel.BiometricPayload;
import authmodel.SessionInfo;
import biometric.dialog.BiometricPrefs;
import com.kwai.middleware.azeroth.Velvara;
import response.Response2;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;

import app.facerecognition.FaceLogger;

public class BiometricApi {
    public static RouteCall apiClient;
    public static String bizType;

    /**
     * Uses the static apiClient. See deleteLocalAuthentication for when a request is actually
     * sent.
     */
    public static void deleteLocalAuth() {
        deleteLocalAuthentication(apiClient);
    }

    /**
     * Returns a new mutable map on each call, so callers can add their own fields without
     * affecting other requests. ztBioPlatform is always the string "2".
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        String egid = Velvara.getInstance().getCommonParams().getGlobalId();
        String model = Velvara.getInstance().getCommonParams().getModel();
        params.put("ztBioEgid", egid);
        params.put("model", model);
        params.put("ztBioPlatform", String.valueOf(2));
        return params;
    }

    /**
     * Returns the raw canAuthenticate() code of androidx BiometricManager, where 0 means biometric
     * authentication is available. The value is only logged here, not interpreted.
     */
    public static int getBiometricState(@androidx.annotation.NonNull Context context) {
        int biometricState = androidx.biometric.BiometricManager.from(context).canAuthenticate();
        FaceLogger.logInfo("Biometric State: " + biometricState);
        return biometricState;
    }

    /**
     * Sends the delete request only when the biometryOpened preference is false and needToDelete
     * is true. With neither preference stored, the defaults (false, true) let the request go out.
     * DeleteResultConsumer clears both flags once the server reports status 1, after which calls
     * only log. Network errors are only logged by ErrorLogConsumer, and no caller is told.
     */
    public static void deleteLocalAuthentication(RouteCall apiClient) {
        if (!BiometricPrefs.getBoolean2("biometryOpened", false)) {
            if (BiometricPrefs.getBoolean2("needToDelete", true)) {
                FaceLogger.logInfo("deleteLocalAuthenticationRequest start");
                HashMap<String, String> params = new HashMap<>();
                String egid = Velvara.getInstance().getCommonParams().getGlobalId();
                String model = Velvara.getInstance().getCommonParams().getModel();
                params.put("ztBioEgid", egid);
                params.put("model", model);
                // Unlike buildCommonParams, this map has no ztBioPlatform entry, so only egid and
                // model are signed.
                String sign = BiometricSecurity.sign("/rest/zt/basic/verification/biology/device/delete", params);
                if (sign == null) {
                    FaceLogger.logInfo("deleteLocalAuthenticationRequest failed: KSecurity atlasSign error");
                } else {
                    String language = Velvara.getInstance().getCommonParams().getLanguage();
                    ApiClient.instance().service(apiClient).delete("1.3.64", language, sign, bizType, params).map(Response2::unwrap).subscribe(DeleteResultConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
                }
                // Returning here limits the "doesn't need to delete" log to the skip cases.
                return;
            }
        }
        FaceLogger.logInfo("biometric doesn't need to delete");
    }

    /**
     * Creates a new consumer per call, bound to that request's listener.
     */
    public static io.reactivex.functions.Consumer<Throwable> errorConsumer(AuthErrorListener callback) {
        return new AuthFailureConsumer(callback);
    }

    /**
     * state is sent as ztBioOperation, and egid travels as a separate request argument beside the
     * signed map. The reply goes to ChangeStateSubscriber and any error to an AuthFailureConsumer
     * for the same callback.
     */
    public static void changeBiometricState(String egid, int state, StartCallback callback) {
        Map<String, String> params = buildCommonParams();
        String stateParam = String.valueOf(state);
        params.put("ztBioOperation", stateParam);
        String sign = BiometricSecurity.sign("/rest/zt/basic/verification/biology/status/change", params);
        if (sign == null) {
            callback.onFail(40001, "KSecurity atlasSign error");
        } else {
            String language = Velvara.getInstance().getCommonParams().getLanguage();
            FaceLogger.logInfo("changeBiometricState request start");
            ApiClient.instance().service(apiClient).change("1.3.64", language, egid, sign, bizType, params).map(Response2::unwrap).subscribe(new ChangeStateSubscriber(callback), errorConsumer(callback));
        }
    }

    /**
     * Builds the data sent with the finish request. The session's server nonce is decoded and
     * decrypted with the LocalAuth key, then decryptPayload combines signature, that nonce, an
     * estimated server timestamp and signKey. A null payload reports 40002 and any exception
     * reports 40001. In both cases callback.onFail runs and null is returned, so callers stop on
     * null, as DataFetchCallback does.
     */
    public static String generateBiometricData(SessionInfo sessionInfo, long startTime, byte[] signature, byte[] signKey,
            RequestCallback callback) {
        int errorCode;
        try {
            byte[] serverNonce = BiometricSecurity.decode(sessionInfo.data.serverNonce);
            byte[] decrypt = MXSec.get().getWrapper().atlasDecrypt("LocalAuth", "YOUR_LOCAL_AUTH_KEY_ID", 0, serverNonce);

            // Estimate the current server time by adding half of the elapsed request time
            long serverTime = BiometricSecurity.serverTime(sessionInfo);
            // For example, serverTime 1,000,000 with startTime 500 and a current time of 900 gives
            // 1,000,000 + 400 / 2 = 1,000,200. Long division drops an odd millisecond.
            long timestamp = serverTime + (System.currentTimeMillis() - startTime) / 2L;
            BiometricPayload payload = BiometricSecurity.decryptPayload(signature, decrypt, timestamp, signKey);
            if (payload != null) {
                return BiometricSecurity.extractPayload(payload, callback);
            }
            errorCode = 40002;
        } catch (Exception e) {
            FaceLogger.logInfo(e.getMessage());
            errorCode = 40001;
        }
        callback.onFail(errorCode, "generate biometricData error!");
        FaceLogger.logInfo("generate biometricData error!");
        return null;
    }

    /**
     * status and errorCode come from DataFetchCallback: status 1 with errorCode 0 after a
     * successful prompt, or status 2 with the prompt's error code after a failure. Both tickets
     * are passed as request arguments outside the signed map, and FinishSubscriber receives the
     * callback and type.
     */
    public static void finishLocalAuthentication(String bindTicket, String reportTicket, String data, int type, int status, int errorCode, RequestCallback callback) {
        Map<String, String> params = buildCommonParams();
        params.put("ztBioData", data);
        params.put("ztBioType", String.valueOf(type));
        params.put("ztBioTerminalStatus", String.valueOf(status));
        params.put("ztBioFailType", String.valueOf(errorCode));
        String sign = BiometricSecurity.sign("/rest/zt/basic/verification/biology/finish", params);
        if (sign == null) {
            callback.onFail(40001, "KSecurity atlasSign error");
        } else {
            String language = Velvara.getInstance().getCommonParams().getLanguage();
            FaceLogger.logInfo("finishLocalAuthenticationRequest start");
            ApiClient.instance().service(apiClient).finish("1.3.64", language, bindTicket, reportTicket, sign, bizType, params).map(Response2::unwrap).subscribe(new FinishSubscriber(callback, type), errorConsumer(callback));
        }
    }

    /**
     * Starts a session. The current time in milliseconds, as decimal text, is encrypted with the
     * LocalAuth key and encoded as ztBioNonce. ztBioChange tells the server whether the stored key
     * for reportTicket can still initialise an HMAC. The reply goes to StartSubscriber together
     * with the activity, the prompt options and startTime.
     */
    public static void startLocalAuthentication(@androidx.annotation.NonNull FragmentActivity activity, String egid, String reportTicket,
            boolean safeFallback, String promptMessage, RequestCallback callback,
            int type) {
        Map<String, String> params = buildCommonParams();
        byte[] timestamp = String.valueOf(System.currentTimeMillis()).getBytes();
        FaceLogger.logInfo("plaintext len: " + timestamp.length);
        byte[] bytes = MXSec.get().getWrapper().atlasEncrypt("LocalAuth", "YOUR_LOCAL_AUTH_KEY_ID", 0, timestamp);
        String nonce = BiometricSecurity.encode(bytes);

        String typeStr = String.valueOf(type);
        params.put("ztBioType", typeStr);
        params.put("ztBioNonce", nonce);

        // A permanently invalidated key means the enrolled biometrics have changed
        Mac mac;
        boolean changed = false;
        // The HMAC probe only checks the key, and its output is discarded. Any other exception
        // leaves changed false and sends "0".
        try {
            byte[] keyData = "abc".getBytes(kotlin.text.Charsets.UTF_8);
            mac = Mac.getInstance("HmacSHA256");
            mac.init(SecurityInfo.getKey(reportTicket));
            mac.doFinal(keyData);
        } catch (Exception e) {
            changed = e instanceof KeyPermanentlyInvalidatedException;
        }
        params.put("ztBioChange", changed ? "1" : "0");
        // This is taken before signing and sending, so the start time given to StartSubscriber
        // comes before the whole request.
        long startTime = System.currentTimeMillis();
        String sign = BiometricSecurity.sign("/rest/zt/basic/verification/biology/start", params);
        if (sign == null) {
            callback.onFail(40001, "KSecurity atlasSign error");
        } else {
            String language = Velvara.getInstance().getCommonParams().getLanguage();
            FaceLogger.logInfo("startLocalAuthenticationRequest start");
            ApiClient.instance().service(apiClient).start("1.3.64", language, egid, reportTicket, sign, bizType, params).map(Response2::unwrap).subscribe(new StartSubscriber(callback, activity, reportTicket, type, safeFallback, promptMessage, startTime, egid), errorConsumer(callback));
        }
    }
}
