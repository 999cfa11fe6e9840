/*
 * Bridges the prompt's ByteCallback result to the finish request. Both outcomes build biometric
 * data with BiometricApi.generateBiometricData and, when that is non-null, call
 * finishLocalAuthentication with status 1 on success or 2 on failure. A null result means
 * generateBiometricData has already reported the failure to callback.
 */
package app.biometric.auth;

import authcallback.ByteCallback;
import authcallback.RequestCallback;
import authmodel.SessionInfo;

public class DataFetchCallback implements ByteCallback {
    public final SessionInfo session;
    public final long startTime;
    public final byte[] challenge;
    public final RequestCallback callback;
    public final String bindTicket;
    public final String reportTicket;
    public final int type;

    public DataFetchCallback(SessionInfo session, long startTime, byte[] challenge, RequestCallback callback, String bindTicket, String reportTicket, int type) {
        this.session = session;
        this.startTime = startTime;
        this.challenge = challenge;
        this.callback = callback;
        this.bindTicket = bindTicket;
        this.reportTicket = reportTicket;
        this.type = type;
    }

    @Override
    public void onSuccess(byte[] signature) {
        // The stored challenge fills generateBiometricData's signature parameter and the prompt's
        // bytes fill signKey, in that order.
        String biometricData = BiometricApi.generateBiometricData(session, startTime, challenge, signature, callback);
        if (biometricData != null) {
            BiometricApi.finishLocalAuthentication(bindTicket, reportTicket, biometricData, type, 1, 0, callback);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // On failure an all-zero signature is reported together with the error code
        byte[] signature = new byte[32];
        String biometricData = BiometricApi.generateBiometricData(session, startTime, challenge, signature, callback);
        if (biometricData != null) {
            BiometricApi.finishLocalAuthentication(bindTicket, reportTicket, biometricData, type, 2, errorCode, callback);
        }
    }
}
