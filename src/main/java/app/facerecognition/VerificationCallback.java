/*
 * A FaceVerifyListener that forwards verification outcomes to a VerifyHost and records them
 * through VerifyExtras. Each override calls the superclass first. Success reports result 1,
 * failure reports -1, and events go straight to the host.
 */
package app.facerecognition;

import callback.FaceVerifyListener;
import verification.VerifyExtras;

import model.FaceRecognitionEvent;

import java.util.HashMap;

public class VerificationCallback extends FaceVerifyListener {
   public final VerifyHost host;
   public final VerifyExtras analytics;
   public final FaceVerifier faceVerifier;


    @Override
    public void onSuccess(HashMap<String, String> data) {
        super.onSuccess(data);
        // A null map still counts as success: the host gets null values and the result is reported
        // as 1.
        if (data == null) {
            this.host.onVerificationResult(null, null);

            this.host.onVerificationData(null);
            this.analytics.reportResult(null, null, 1);
        } else {
            // A missing key yields null, which is then passed to the host and to reportResult
            // unchanged.
            String identityVerificationType = data.get("ztIdentityVerificationType");
            String identityVerificationCheckToken = data.get("ztIdentityVerificationCheckToken");
            // The host receives the two extracted values first, and then the full map in the next
            // call.
            this.host.onVerificationResult(identityVerificationType, identityVerificationCheckToken);

            this.host.onVerificationData(data);
            this.analytics.reportResult(identityVerificationType, identityVerificationCheckToken, 1);
        }
    }

    @Override
    public void onEvent(FaceRecognitionEvent event) {
        this.host.onEvent(event);
    }

    @Override
    public void onFailed(int code, String errorInfo) {
        super.onFailed(code, errorInfo);
        this.host.onFailed(code, errorInfo);
        // The failure code is passed only to the host; analytics always records -1 with no type or
        // token.
        this.analytics.reportResult(null, null, -1);
    }

    public VerificationCallback(FaceVerifier faceVerifier, String tips, androidx.fragment.app.FragmentActivity activity, int bizCode, boolean enableWithbiz, VerifyHost host, VerifyExtras analytics) {
        super(tips, activity, bizCode, enableWithbiz);
        this.faceVerifier = faceVerifier;
        this.host = host;
        this.analytics = analytics;
    }
}
