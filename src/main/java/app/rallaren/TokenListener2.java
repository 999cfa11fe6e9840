/*
 * Completes the AuthTokenResult for the unicom token request started by
 * RallaRenProvider.unicomGetToken. resultCode, resultMsg and seq are copied from the JSON reply
 * first, so error callbacks carry the SDK's own code and message. Success requires code 100,
 * non-empty resultData, and non-empty accessCode and fakeMobile values. Failures inside that data,
 * and any parse exception, are reported with code 3012.
 */
package app.rallaren;

import app.callback8.StringCallback;
import auth.AuthTokenResult;
import util.StringUtils2;

import com.unicom.online.account.shield.ResultListener;

import java.util.Objects;

import org.json.JSONObject;

public final class TokenListener2 implements ResultListener {

    public final RallaRenProvider service;
    public final AuthTokenResult result;
    public final StringCallback callback;

    public TokenListener2(RallaRenProvider service, AuthTokenResult result, StringCallback callback) {
        this.service = service;
        this.result = result;
        this.callback = callback;
    }

    @Override // com.unicom.online.account.shield.ResultListener
    public final void onResult(String str) {
        RallaRenProvider provider = this.service;
        AuthTokenResult authTokenResult = this.result;
        StringCallback listener = this.callback;
        Objects.requireNonNull(provider);
        try {
            JSONObject json = new JSONObject(str);
            // optInt yields 0 when resultCode is missing, which is not 100 and so ends in onError.
            int optInt = json.optInt("resultCode");
            String resultMsg = json.optString("resultMsg");
            String resultData = json.optString("resultData");
            String seq = json.optString("seq");
            authTokenResult.resultCode = optInt;
            authTokenResult.resultMsg = resultMsg;
            authTokenResult.mSeq = seq;
            if (optInt == 100 && !StringUtils2.isEmpty(resultData)) {
                JSONObject dataJson = new JSONObject(resultData);
                authTokenResult.mAccessToken = dataJson.optString("accessCode");
                // exp is stored as read, with no conversion to an absolute time as the telecom
                // listener does.
                authTokenResult.mExpiredTime = dataJson.optLong("exp");
                authTokenResult.mMobile = dataJson.optString("fakeMobile");
                if (StringUtils2.isEmpty(authTokenResult.mAccessToken) || StringUtils2.isEmpty(authTokenResult.mMobile)) {
                    // 3012 is codeFail in RallaRenProvider; the catch branch uses it too.
                    authTokenResult.resultCode = 3012;
                    listener.onError(authTokenResult.toString());
                    return;
                }
                listener.onSuccess(authTokenResult.toString());
                return;
            }
            // Any code other than 100, or an empty resultData, reports the SDK's code and message
            // unchanged.
            listener.onError(authTokenResult.toString());
        } catch (Exception e) {
            e.printStackTrace();
            authTokenResult.resultCode = 3012;
            authTokenResult.resultMsg = e.getMessage();
            listener.onError(authTokenResult.toString());
        }
    }
}
