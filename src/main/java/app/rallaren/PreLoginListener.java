/*
 * Handles the JSON reply to the telecom pre-login request started by
 * RallaRenProvider.telecomPreLogin. It fills the AuthTokenResult that the provider created and
 * reports it through the StringCallback as its toString text. Each reply leads to exactly one
 * onSuccess or onError call. Success needs result 0, a non-empty data object, and non-empty gwAuth
 * and number values. Every other path reports the nonzero result code or -10001, including
 * malformed JSON and a bad expiredTime.
 */
package app.rallaren;

import android.util.Log;

import app.callback8.StringCallback;
import auth.AuthTokenResult;
import util.StringUtils2;

import cn.com.chinatelecom.account.api.ResultListener;

import java.util.Objects;

import org.json.JSONObject;

public final class PreLoginListener implements ResultListener {

    public final RallaRenProvider service;
    public final AuthTokenResult result;
    public final StringCallback callback;

    public PreLoginListener(RallaRenProvider service, AuthTokenResult result, StringCallback callback) {
        this.service = service;
        this.result = result;
        this.callback = callback;
    }

    @Override // cn.com.chinatelecom.account.api.ResultListener
    public final void onResult(String str) {
        RallaRenProvider provider = this.service;
        AuthTokenResult authTokenResult = this.result;
        StringCallback listener = this.callback;
        Objects.requireNonNull(provider);
        try {
            JSONObject json = new JSONObject(str);
            // A missing or non-numeric result falls back to -10001, so the error branch below is
            // taken.
            int optInt = json.optInt("result", -10001);
            authTokenResult.resultCode = optInt;
            String data = json.optString("data");
            String msg = json.optString("msg");
            // A zero result with empty data is still a failure, and it is rewritten to -10001 so
            // the error callback never carries the success code 0.
            if (optInt != 0 || StringUtils2.isEmpty(data)) {
                if (optInt == 0) {
                    optInt = -10001;
                }
                authTokenResult.resultCode = optInt;
                listener.onError(authTokenResult.toString());
                return;
            }
            JSONObject dataJson = new JSONObject(data);
            authTokenResult.mAccessToken = dataJson.optString("gwAuth");
            authTokenResult.mMobile = dataJson.optString("number");
            authTokenResult.mAccessCode = dataJson.optString("accessCode");
            // expiredTime is given in seconds relative to now
            authTokenResult.mExpiredTime = (Long.parseLong(dataJson.optString("expiredTime")) * 1000) + System.currentTimeMillis();
            authTokenResult.mOperatorType = 3;
            authTokenResult.resultMsg = msg;
            if (StringUtils2.isEmpty(authTokenResult.mAccessToken) || StringUtils2.isEmpty(authTokenResult.mMobile)) {
                authTokenResult.resultCode = -10001;
                listener.onError(authTokenResult.toString());
                return;
            }
            listener.onSuccess(authTokenResult.toString());
        } catch (Exception e) {
            e.printStackTrace();
            authTokenResult.resultCode = -10001;
            authTokenResult.resultMsg = Log.getStackTraceString(e);
            listener.onError(authTokenResult.toString());
        }
    }
}
