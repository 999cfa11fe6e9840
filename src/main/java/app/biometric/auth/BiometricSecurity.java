package app.biometric.auth;

import android.util.Base64;

import com.middleware.security.MXSec;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import app.facerecognition.FaceLogger;
import app.utils.GsonUtil2;
import authcallback.RequestCallback;
import authmodel.BiometricPayload;
import authmodel.SessionInfo;

/**
 * The signing and encoding steps of the biometric requests: a request is signed over its path and
 * its parameters in key order by the security SDK; binary values travel as Base64.
 */
public final class BiometricSecurity {
    private BiometricSecurity() {
    }

    /** The request's signature, or null when the security SDK could not sign it. */
    public static String sign(String path, Map<String, String> params) {
        StringBuilder plain = new StringBuilder(path);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            plain.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            return MXSec.get().getWrapper().atlasSign("LocalAuth", "YOUR_LOCAL_AUTH_KEY_ID", 0, plain.toString());
        } catch (RuntimeException e) {
            FaceLogger.logInfo("atlasSign failed: " + e.getMessage());
            return null;
        }
    }

    public static String encode(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.NO_WRAP);
    }

    /** The server's time when the session started. */
    public static long serverTime(SessionInfo sessionInfo) {
        return sessionInfo.data.serverTimestamp;
    }

    /** The payload of a check, or null without the decrypted server nonce. */
    public static BiometricPayload decryptPayload(byte[] signature, byte[] nonce, long timestamp, byte[] signKey) {
        if (nonce == null) {
            return null;
        }
        BiometricPayload payload = new BiometricPayload();
        payload.signature = encode(signature);
        payload.nonce = encode(nonce);
        payload.timestamp = timestamp;
        payload.signKey = encode(signKey);
        return payload;
    }

    /** The payload as the data a finish request carries (Base64 of its JSON). */
    public static String extractPayload(BiometricPayload payload, RequestCallback callback) {
        String json = GsonUtil2.toJson(payload);
        if (json == null) {
            callback.onFail(40002, "generate biometricData error!");
            return null;
        }
        return encode(json.getBytes(StandardCharsets.UTF_8));
    }
}
