// Stands in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves;
// it asks the operator's gateway for a token over the SIM's data link. No operator is reachable
// here, so every token request is answered at once as failed.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthnHelper {
    private static AuthnHelper instance;

    private long overTime;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
            result.put("authTypeDes", "");
        } catch (JSONException ignored) {
        }
        listener.onGetTokenComplete(result);
    }
}
