/*
 * Receives the result of the cloud push unbindAccount request and logs either success or the error
 * code and message under AliyunPushManager's tag; neither path retries.
 */
package app.push2;

import com.alibaba.sdk.android.push.CommonCallback;
import com.velbeno.utility.KLogger;

public final class UnbindCallback implements CommonCallback {
    @Override
    public void onFailed(String errorCode, String errorMessage) {
        String tag;
        tag = AliyunPushManager.INSTANCE.getTag();
        KLogger.f(tag, "unbindAccount onFailed" + errorCode + errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        String tag;
        tag = AliyunPushManager.INSTANCE.getTag();
        KLogger.f(tag, "unbindAccount onSuccess");
    }
}
