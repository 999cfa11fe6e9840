/*
 * Takes the session from the start request, checks it, then builds an HMAC-SHA256 Mac from the key
 * stored under reportTicket. It decodes the Base64 challenge and shows the biometric prompt with
 * the Mac and challenge. The fields hold the request context and are passed on to
 * DataFetchCallback, which takes over once the prompt answers.
 */
package app.biometric.auth;

import androidx.fragment.app.FragmentActivity;

import javax.crypto.Mac;

import app.facerecognition.FaceLogger;
import authcallback.RequestCallback;
import authmodel.SessionInfo;

/**
 * The start request's answer: the prompt signs the session's challenge with the local-auth key
 * of the report ticket, and the signature finishes the check (DataFetchCallback).
 */
public final class StartSubscriber implements io.reactivex.functions.Consumer<SessionInfo> {
    public final RequestCallback callback;
    public final FragmentActivity activity;
    public final String reportTicket;
    public final int type;
    public final boolean safeFallback;
    public final String promptMessage;
    public final long startTime;
    public final String bindTicket;

    public StartSubscriber(RequestCallback callback, FragmentActivity activity, String reportTicket, int type,
            boolean safeFallback, String promptMessage, long startTime, String bindTicket) {
        this.callback = callback;
        this.activity = activity;
        this.reportTicket = reportTicket;
        this.type = type;
        this.safeFallback = safeFallback;
        this.promptMessage = promptMessage;
        this.startTime = startTime;
        this.bindTicket = bindTicket;
    }

    @Override
    public void accept(SessionInfo session) {
        // The challenge is read from data, so a null session or null data fails with 20002 before
        // the key store is touched.
        if (session == null || session.data == null) {
            callback.onFail(20002, "startLocalAuthentication response error");
            return;
        }
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA256");
            // Any failure to load the key under reportTicket or to set up the Mac ends the flow
            // with -1004.
            mac.init(SecurityInfo.getKey(reportTicket));
        } catch (Exception e) {
            FaceLogger.logInfo("local auth key unavailable: " + e.getMessage());
            callback.onFail(-1004, "Keystore key unavailable");
            return;
        }
        // A null challenge decodes to an empty array rather than throwing.
        byte[] challenge = BiometricSecurity.decode(session.data.challenge);
        // The same challenge array goes to both the callback and the prompt, so DataFetchCallback
        // sees exactly the bytes that were signed.
        new BiometricAuthDialog(activity, promptMessage).showBiometricPrompt(
                new DataFetchCallback(session, startTime, challenge, callback, bindTicket, reportTicket, type), mac, challenge);
    }
}
