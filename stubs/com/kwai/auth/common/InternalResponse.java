// Stands in for the companion app auth SDK's answer (see com.kwai.auth.KwaiAuthAPI): the
// authorization code a login got and the state it was asked with.
package com.kwai.auth.common;

public class InternalResponse {
    public final String code;
    public final String state;

    public InternalResponse(String code, String state) {
        this.code = code;
        this.state = state;
    }
}
