/*
 * Reports the outcomes of bridge calls as JSON events. Successes are logged through EventLogUtils
 * only when the constructor flag enables it, and they include the params and result data. Failures
 * are sampled per namespace and bridge from the bridge_center_biz_error_upload_ratio switch and
 * sent to LogManager as BRIDGE_CENTER_BIZ_ERROR custom events. The two nested classes fix the JSON
 * field names of those payloads.
 */
package platform.bridge;

import util.MainThreadRunner;

import android.os.Bundle;

import app.bridge.context.BridgeRequestContext;
import app.log.report.EventLogUtils;
import bridge.callback.BridgeResultHandler;
import com.google.gson.annotations.SerializedName;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.LogManager;
import json.JsonSerializer;
import com.kuaishou.krn.context.KrnContextUtils;
import service.ServiceLocator;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BridgeResultReporter implements BridgeResultHandler {

    // Bridge统计上报开关
    public boolean mBridge2UploadEnabled;

    public BridgeResultReporter(boolean bridge2UploadEnabled) {
        mBridge2UploadEnabled = bridge2UploadEnabled;
    }

    @Override
    public void onSuccess(@NotNull BridgeRequestContext requestContext, @Nullable Object result) {
        // Successes are never sampled: while the flag is off, each one is dropped, and while it is
        // on, each one is logged.
        if (!mBridge2UploadEnabled) {
            return;
        }

        BridgeResultReporter.BridgeSuccessEvent event = new BridgeResultReporter.BridgeSuccessEvent();
        event.nameSpace = requestContext.getNameSpace();
        event.bridge = requestContext.getMethodName();
        event.biz = requestContext.getBizId();
        event.params = requestContext.getParams();
        event.resultData = result;
        event.extraInfo = KrnContextUtils.extractPageContextFromNode(requestContext);
        EventLogUtils.logEvent("EVENT_KEY_BRIDGE_SUCCESS_CASE", JsonSerializer.gson.toJson(event), 0);
    }

    @Override
    public void onFailure(@NotNull BridgeRequestContext requestContext, int code, @Nullable String errorMsg, @Nullable Bundle result) {
        String nameSpace = requestContext.getNameSpace();
        String bridge = requestContext.getMethodName();

        float ratio = 0;
        // The expected shape is a map from namespace to a map from bridge name to ratio; a missing
        // switch value yields null and no upload.
        Map<String, Map<String, Double>> config = SwitchConfigManager.getInstance().getValue("bridge_center_biz_error_upload_ratio", Map.class, null);
        if (config != null) {
            Map<String, Double> nsConfig = config.get(nameSpace);
            // A missing namespace, an empty namespace map or a missing bridge entry leaves ratio
            // 0, so nothing is sent; a ratio above 1 is capped, e.g. 2.5 becomes 1 while 0.2 stays
            // 0.2.
            if (nsConfig != null && !nsConfig.isEmpty()) {
                Double ratioD = nsConfig.get(bridge);
                if (ratioD != null) {
                    ratio = ratioD.floatValue();
                    ratio = Math.min(ratio, 1F);
                }
            }
        }

        // Unlike BridgeProfiler, this path sends even a ratio of 1 through
        // MainThreadRunner.sample.
        if (ratio != 0 && MainThreadRunner.sample(ratio)) {
            BridgeResultReporter.BridgeErrorEvent event = new BridgeResultReporter.BridgeErrorEvent();
            event.nameSpace = requestContext.getNameSpace();
            event.bridge = requestContext.getMethodName();
            event.biz = requestContext.getBizId();
            event.errorCode = code;
            event.errorMsg = errorMsg;
            event.ratio = ratio;
            event.extraInfo = KrnContextUtils.extractPageContextFromNode(requestContext);

            ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent("BRIDGE_CENTER_BIZ_ERROR", JsonSerializer.gson.toJson(event));
        }
    }

    /**
     * Error payload; SerializedName fixes the JSON keys, so nameSpace is written as namespace.
     */
    public static class BridgeErrorEvent implements Serializable {

        @SerializedName("namespace")
        public String nameSpace;

        @SerializedName("bridge")
        public String bridge;

        @SerializedName("biz")
        public String biz;

        @SerializedName("errorCode")
        public int errorCode;

        @SerializedName("errorMsg")
        public String errorMsg;

        @SerializedName("ratio")
        public float ratio;

        @SerializedName("extraInfo")
        public Object extraInfo;
    }

    /**
     * Success payload; Gson writes resultData and extraInfo using the runtime types of the objects
     * they hold.
     */
    public static class BridgeSuccessEvent implements Serializable {
        @SerializedName("namespace")
        public String nameSpace;

        @SerializedName("bridge")
        public String bridge;

        @SerializedName("biz")
        public String biz;

        @SerializedName("params")
        public String params;

        @SerializedName("resultData")
        public Object resultData;

        @SerializedName("extraInfo")
        public Object extraInfo;
    }
}
