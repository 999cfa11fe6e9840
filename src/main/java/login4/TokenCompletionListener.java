/*
 * Handles the operator SDK's token JSON for the type and scene captured at construction, and
 * always ends the flow through OperatorLogin.finishCallback with the callback held in
 * OperatorLogin.callback. Success needs resultCode 103000 and a numeric tokenExpiresIn, and then a
 * filled LoginResult is stored as the pre-phone model and reported with event 7. Any other code is
 * reported with event 8 and fails. A null JSON or an unparsable expiry fails without any report.
 */
package login4;

import android.content.Context;

import com.cmic.sso.sdk.auth.TokenListener;
import com.kwai.robust.PatchProxy;

import org.json.JSONObject;

import util.StringUtils2;

import app.account.AccountPreferences;

import logincallback.LoginCallback;

import loginmodel.LoginResult;

/**
 * Receives the operator token result for one login type and scene, then reports it through
 * OperatorLogin.callback.
 */
public final class TokenCompletionListener implements TokenListener {
    public final Context context;
    public final int type;
    public final int scene;

    public TokenCompletionListener(Context context, int type, int scene) {
        this.context = context;
        this.type = type;
        this.scene = scene;
    }

    @Override
    public final void onGetTokenComplete(JSONObject json) {
        Context context = this.context;
        int type = this.type;
        int scene = this.scene;
        // This local is used only for the patch call, while each finishCallback below reads
        // OperatorLogin.callback again.
        LoginCallback<LoginResult> callback = OperatorLogin.callback;
        // The body runs unless patching is supported and the patched method reports that it
        // handled the call.
        if (!PatchProxy.isSupport(OperatorLogin.class) || !PatchProxy.applyVoid(new Object[]{context, callback, json,
                Integer.valueOf(type), Integer.valueOf(scene)}, null, OperatorLogin.class, "8")) {
            if (json == null) {
                OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "\u8bf7\u6c42\u7ed3\u679c\u4e3a\u7a7a", scene, type);
            } else {
                String authType = "";
                int resultCode;
                try {
                    // authType is set before the parse, so it survives a failed parse. optString
                    // gives an empty string for a missing key, so a missing or non-numeric
                    // resultCode parses to nothing and becomes 0.
                    authType = StringUtils2.emptyIfNull(json.optString("authTypeDes"));
                    resultCode = Integer.parseInt(json.optString("resultCode"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    resultCode = 0;
                }
                LoginResult loginResult = new LoginResult();
                // The success test compares the raw string rather than the parsed int.
                if ("103000".equals(json.optString("resultCode"))) {
                    loginResult.mAccessToken = json.optString("token");
                    loginResult.mPrePhone = json.optString("securityphone");
                    String expiresIn = json.optString("tokenExpiresIn");
                    loginResult.mAccessCode = json.optString("accessCode");
                    long expiresSeconds;
                    try {
                        expiresSeconds = Long.parseLong(expiresIn);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        OperatorLogin.finishCallback(OperatorLogin.callback, false, null,
                                "\u8bf7\u6c42\u5931\u8d25\uff1a" + resultCode + "  " + authType, scene, type);
                        return;
                    }
                    // The expiry is treated as seconds and turned into an absolute millisecond
                    // deadline. For example, 3600 at time T gives T + 3,600,000.
                    loginResult.mExpiredTime = expiresSeconds * 1000L + System.currentTimeMillis();
                    loginResult.operatorType = LoginEnvironment.getOperatorType(context);
                    // The result is stored before the report and callback, so it is already saved
                    // when the callback runs.
                    AccountPreferences.setPrePhoneNumModel(loginResult);
                    OperatorLogin.reportLoginResult(context, 7, authType, resultCode, loginResult.mPrePhone, type);
                    OperatorLogin.finishCallback(OperatorLogin.callback, true, loginResult, "", scene, type);
                } else {
                    OperatorLogin.reportLoginResult(context, 8, authType, resultCode, loginResult.mPrePhone, type);
                    // The message joins the fixed prefix, the parsed code and authType with two
                    // spaces. For example, code 200 with an empty authType ends in "200  ".
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null,
                            "\u8bf7\u6c42\u5931\u8d25\uff1a" + resultCode + "  " + authType, scene, type);
                }
            }
        }
    }
}
