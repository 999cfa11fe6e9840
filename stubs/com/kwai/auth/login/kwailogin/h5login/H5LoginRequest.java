// Stands in for the companion app auth SDK's web login request (see com.kwai.auth.KwaiAuthAPI).
package com.kwai.auth.login.kwailogin.h5login;

import com.kwai.auth.common.InternalRequest;

public class H5LoginRequest extends InternalRequest {
    public H5LoginRequest(String scope, String state, String authType) {
        super(scope, state, authType);
    }
}
