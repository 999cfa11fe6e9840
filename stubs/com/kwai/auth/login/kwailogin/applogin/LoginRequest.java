// Stands in for the companion app auth SDK's app login request (see com.kwai.auth.KwaiAuthAPI).
package com.kwai.auth.login.kwailogin.applogin;

import com.kwai.auth.common.InternalRequest;

public class LoginRequest extends InternalRequest {
    public final AuthScopes scopes;
    public final String sdkVersion;

    public LoginRequest(AuthScopes scopes, String scope, String state, String authType, String sdkVersion) {
        super(scope, state, authType);
        this.scopes = scopes;
        this.sdkVersion = sdkVersion;
    }
}
