package verifylistener;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velbeno.retrofit.RouteCall;
import com.veldavan.face.api.DTFacade;

import org.json.JSONObject;

import java.util.HashMap;

import app.facerecognition.FaceLogger;
import app.facerecognition.VerifyHost;
import callback.RealNameCallback;
import model.FaceRecognitionEvent;
import model.RealNameResult;

/**
 * The listener a verify page reports to: what the caller hears goes to the caller's listener, and
 * the page's face check runs in the face SDK (DTFacade): its meta info is the SDK's, and a
 * real-name check by certify id opens the SDK's capture pages; the SDK's answer (code 1000 passed)
 * goes back to the page.
 */
public class DefaultVerifyListener implements VerifyHost {
    public final VerifyHost callback;

    public DefaultVerifyListener(VerifyHost callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onVerificationData(HashMap<String, String> data) {
        callback.onVerificationData(data);
    }

    @Override
    public void onVerificationResult(String identityVerificationType, String checkToken) {
        callback.onVerificationResult(identityVerificationType, checkToken);
    }

    @Override
    public void onEvent(FaceRecognitionEvent event) {
        callback.onEvent(event);
    }

    @Override
    public RouteCall getRetrofitConfig() {
        return callback.getRetrofitConfig();
    }

    /** The face SDK's meta info, which the page's server needs to open a check. */
    @Override
    public String getTitleText(Activity activity) {
        return DTFacade.getMetaInfo(activity, null);
    }

    /** The page's face check: params {"certifyId": ...}, the check the server opened for this user. */
    @Override
    public void onRetry(Activity activity, String params, RealNameCallback response) {
        String certifyId = null;
        try {
            certifyId = new JSONObject(params).optString("certifyId", null);
        } catch (Exception e) {
            FaceLogger.logInfo("aliyun verify params unreadable: " + params);
        }
        long startTime = SystemClock.elapsedRealtime();
        String checkId = certifyId;
        new DTFacade(activity).verify(certifyId, true, null, answer -> {
            RealNameResult result = new RealNameResult();
            result.mCertifyId = checkId;
            result.mReason = answer.reason;
            result.mErrorMsg = TextUtils.isEmpty(answer.retMessageSub) ? answer.msg : answer.retMessageSub;
            FaceLogger.logInfo("aliyun verify answered " + answer.code + " " + answer.reason);
            if (answer.code == 1000) {
                response.onSuccess(result, startTime);
            } else {
                response.onFailure(answer.code, result, startTime);
            }
            return true;
        });
    }
}
