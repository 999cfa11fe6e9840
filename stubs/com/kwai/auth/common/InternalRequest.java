// Stands in for the companion app auth SDK's request (see com.kwai.auth.KwaiAuthAPI): what a
// login request sends to the platform's auth page.
package com.kwai.auth.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class InternalRequest {
    public String appId;
    public String packageName;
    public final String scope;
    public final String state;
    public final String authType;

    protected InternalRequest(String scope, String state, String authType) {
        this.scope = scope;
        this.state = state;
        this.authType = authType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The platform's auth page, asked for by an action named after the platform. */
    public Intent buildIntent(Activity activity, String platform) {
        return new Intent("com.kwai.auth.login." + platform);
    }

    public void toBundle(Context context, Bundle bundle) {
        bundle.putString("appId", appId);
        bundle.putString("packageName", packageName);
        bundle.putString("scope", scope);
        bundle.putString("state", state);
        bundle.putString("authType", authType);
    }

    public boolean hasForwardAnime() {
        return false;
    }
}
