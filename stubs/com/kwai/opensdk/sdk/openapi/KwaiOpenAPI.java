// Stands in for the entry of the maker's open (share) SDK, com.kwai.opensdk, which no registry
// serves. The share apps it talks to are not known here (see KwaiPlatformUtil), so no request is
// supported or sent and no response comes back; listeners are kept under this API's session.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.utils.KwaiPlatformUtil;

import java.lang.ref.SoftReference;
import java.util.UUID;

public class KwaiOpenAPI {

    private final Context context;
    private final String sessionId = UUID.randomUUID().toString();
    private OpenSdkConfig config = new OpenSdkConfig.Builder().build();

    public KwaiOpenAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOpenSdkConfig(OpenSdkConfig config) {
        this.config = config;
    }

    public String getOpenAPISessionId() {
        return sessionId;
    }

    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        EventListenerManager.addListener(sessionId, new SoftReference<>(listener));
    }

    public void removeKwaiAPIEventListerer() {
        EventListenerManager.clearListener(sessionId);
    }

    public boolean isAppSupportUri(Activity activity, BaseReq req) {
        return KwaiPlatformUtil.getPackageNameByReq(activity, req) != null;
    }

    /** Sends the request to the share app; false when the request is invalid or no app takes it. */
    public boolean sendReq(BaseReq req, Activity activity) {
        if (req == null || !req.checkArgs()) {
            return false;
        }
        return isAppSupportUri(activity, req);
    }

    /** Handles the share app's answer; as nothing is sent, there is none to handle. */
    public boolean handleIntent(Intent intent) {
        return false;
    }
}
