// Stands in for the entry of the maker's open (share) SDK, com.kwai.opensdk, which no registry
// serves. The share apps it talks to are not known here (see KwaiPlatformUtil), so no request is
// supported or sent; listeners are kept under this API's session, and an answer that reaches the
// handler page goes to the listener of the session it names.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;
import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.postshare.AICutMedias;
import com.kwai.opensdk.sdk.model.postshare.MultiMediaClip;
import com.kwai.opensdk.sdk.model.postshare.MultiPictureEdit;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.model.postshare.SinglePicturePublish;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoClip;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;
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
        req.sessionId = sessionId;
        return isAppSupportUri(activity, req);
    }

    /**
     * Hands the share app's answer (the response bundle of a command, with the session of its
     * request) to that session's listener; false when the intent holds no answer or no listener
     * waits for it.
     */
    public boolean handleIntent(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null) {
            return false;
        }
        BaseResp resp = newResp(bundle.getString("kwai_bundle_command"), bundle);
        SoftReference<IKwaiAPIEventListener> listener =
                EventListenerManager.getListener(bundle.getString("kwai_bundle_session_id"));
        if (resp == null || !resp.checkArgs() || listener == null || listener.get() == null) {
            return false;
        }
        listener.get().onRespResult(resp);
        return true;
    }

    /** The response of the named command read from the bundle; null for an unknown command. */
    private static BaseResp newResp(String command, Bundle bundle) {
        if (command == null) {
            return null;
        }
        for (KwaiOpenSdkCmdEnum cmd : KwaiOpenSdkCmdEnum.values()) {
            if (!cmd.name().equals(command)) {
                continue;
            }
            switch (cmd) {
                case CMD_SINGLE_VIDEO_PUBLISH:
                    return new SingleVideoPublish.Resp(bundle);
                case CMD_SINGLE_PICTURE_PUBLISH:
                    return new SinglePicturePublish.Resp(bundle);
                case CMD_SINGLE_VIDEO_EDIT:
                    return new SingleVideoEdit.Resp(bundle);
                case CMD_SINGLE_PICTURE_EDIT:
                    return new SinglePictureEdit.Resp(bundle);
                case CMD_MULTI_PICTURE_EDIT:
                    return new MultiPictureEdit.Resp(bundle);
                case CMD_SINGLE_VIDEO_CLIP:
                    return new SingleVideoClip.Resp(bundle);
                case CMD_MULTI_MEDIA_CLIP:
                    return new MultiMediaClip.Resp(bundle);
                case CMD_AI_CUT_MEDIAS:
                    return new AICutMedias.Resp(bundle);
                default:
                    // The social share message's classes are not in the build.
                    return null;
            }
        }
        return null;
    }
}
