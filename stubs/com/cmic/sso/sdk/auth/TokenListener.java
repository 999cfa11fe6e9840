// Stands in for the China Mobile one-key login SDK's token callback (com.cmic.sso.sdk), which no
// registry serves; see AuthnHelper.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
