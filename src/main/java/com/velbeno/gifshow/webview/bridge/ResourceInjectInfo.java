package com.velbeno.gifshow.webview.bridge;

import com.google.gson.annotations.SerializedName;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * platform.isLowPerformanceDevice: tells the page whether to treat this device as a low-performance
 * one, as the "activityISLPForH5" switch says (the same answer the bridge center's platform module
 * gives).
 */
public final class ResourceInjectInfo extends BridgeFunction {

    public static final class LowPerformanceResult extends BridgeResult {
        @SerializedName("isLowPerformanceDevice")
        public boolean isLowPerformanceDevice;
    }

    public ResourceInjectInfo() {
    }

    public ResourceInjectInfo(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) {
        LowPerformanceResult result = new LowPerformanceResult();
        result.mResult = 1;
        result.isLowPerformanceDevice = SwitchConfigManager.getInstance().getBooleanValue("activityISLPForH5", false);
        sendResult(webView, result, nameSpace, command, null, callbackId);
    }
}
