/*
 * Traces bridge requests by writing one line per callback to the CommonBridges logger under the
 * BridgeCenter-Profiler tag. onPrepare also hands KRN contexts to ElvoToDelegate and samples a
 * ClientStat bridge event for upload. Per-biz sampling ratios come from the bridgesUploadRatio
 * switch; they are parsed once per instance under this object's lock and cached in uploadRatios.
 * Failed requests upload at ratio 1 unless their biz is set to 0, and successful ones use the
 * configured ratio, or 0.01 for a biz that is not listed.
 */
package platform.bridge;

import util.MainThreadRunner;
import util.StringUtils2;
import app.bridge.context.BridgeContext;
import app.bridge.context.BridgeRequestContext;
import app.bridge.trace.TraceListener;
import app.krn.bridge4.ElvoToDelegate;
import android.util.Log;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import json.JsonSerializer;
import com.kuaishou.krn.context.KrnContextUtils;
import service.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

public class BridgeProfiler implements TraceListener {

    /**
     * Set only after uploadRatios is filled, inside the synchronized block, so a thread that reads
     * true also sees the finished map.
     */
    public volatile boolean ratiosLoaded;
    /**
     * Maps each biz id to its ratio; it holds only entries whose text parsed as key=number.
     */
    public Map<String, Float> uploadRatios;

    @Override
    public void onRetry(@NotNull BridgeRequestContext request) {

    }

    @Override
    public void onError(@NonNull BridgeRequestContext request) {
        CharSequence errorMessage = request.getErrorMessage();
        StringUtils2.isEmpty(errorMessage);
    }

    @Override
    public void onCancel(@NotNull BridgeRequestContext request) {
        // Logs namespace.method followed by the raw params string.
        CommonBridgeLogger logger = CommonBridgeLogger.getInstance();
        String nameSpace = request.getNameSpace();
        String methodName = request.getMethodName();
        String params = request.getParams();
        StringBuilder sb = new StringBuilder();
        sb.append("onBridgeStart: ");
        sb.append(nameSpace);
        sb.append(".");
        sb.append(methodName);
        sb.append(" ");
        sb.append(params);
        logger.log("BridgeCenter-Profiler", sb.toString());
    }

    @Override
    public void onFinish(@NotNull BridgeRequestContext request) {
        CommonBridgeLogger logger = CommonBridgeLogger.getInstance();
        String nameSpace = request.getNameSpace();
        String methodName = request.getMethodName();
        long dispatchTime = request.finishTime;
        StringBuilder sb = new StringBuilder();
        sb.append("onBridgeInvokeCost : ");
        sb.append(nameSpace);
        sb.append(".");
        sb.append(methodName);
        sb.append(" ");
        sb.append(dispatchTime);
        logger.log("BridgeCenter-Profiler", sb.toString());
    }

    @Override
    public void onResume(@NotNull BridgeRequestContext request) {
        CommonBridgeLogger logger = CommonBridgeLogger.getInstance();
        String nameSpace = request.getNameSpace();
        String methodName = request.getMethodName();
        long dispatchTime = request.getDispatchTime();
        StringBuilder sb = new StringBuilder();
        sb.append("onBridgeFindCost : ");
        sb.append(nameSpace);
        sb.append(".");
        sb.append(methodName);
        sb.append(" ");
        sb.append(dispatchTime);
        logger.log("BridgeCenter-Profiler", sb.toString());
    }

    @Override
    public void onComplete(@NonNull BridgeRequestContext request, boolean includedPluginProcess) {//加载耗时
        CommonBridgeLogger logger = CommonBridgeLogger.getInstance();
        String nameSpace = request.getNameSpace();
        String methodName = request.getMethodName();
        long replyTime = request.getReplyTime();
        StringBuilder sb = new StringBuilder();
        sb.append("onBridgeLazyLoadCost: ");
        sb.append(nameSpace);
        sb.append(".");
        sb.append(methodName);
        sb.append(" ");
        sb.append(replyTime);
        logger.log("BridgeCenter-Profiler", sb.toString());
    }

    @Override
    public void onStart(@NotNull BridgeRequestContext request) {

    }

    @Override
    public void onPrepare(@NotNull BridgeRequestContext request) {
        Throwable throwable = request.getThrowable();
        // The stack trace text is empty when there is no throwable; the same text is logged here
        // and sent as the event's exception field.
        String exceptionStackInfo = throwable == null ? "" : Log.getStackTraceString(throwable);
        CommonBridgeLogger logger = CommonBridgeLogger.getInstance();
        String nameSpace = request.getNameSpace();
        String methodName = request.getMethodName();
        StringBuilder sb = new StringBuilder();
        sb.append("onBridgeEnd : ");
        sb.append(nameSpace);
        sb.append(".");
        sb.append(methodName);
        sb.append(" ");
        sb.append(exceptionStackInfo);
        logger.log("BridgeCenter-Profiler", sb.toString());
        BridgeContext context = request.getFirst();
        // Only KRN contexts are passed to ElvoToDelegate.
        if (context instanceof app.krn.bridge2.BridgeContext) {
            ElvoToDelegate delegate = ElvoToDelegate.INSTANCE;

            delegate.invokeBridge(((app.krn.bridge2.BridgeContext) context).getKrnContext(), request);
        }

        // Success means only that the request carries no throwable.
        boolean success = request.getThrowable() == null;
        String key = request.getBizId();
        // Upload ratios per biz are parsed once from "biz=ratio,biz=ratio"
        if (!ratiosLoaded) {
            synchronized (this) {
                if (!ratiosLoaded) {
                    String ratios = SwitchConfigManager.getInstance().getStringValue("bridgesUploadRatio", "");
                    uploadRatios = new HashMap<>();
                    // Entries without exactly one '=' are skipped, and a ratio that
                    // Float.parseFloat rejects is reported and skipped without stopping the loop;
                    // e.g. "feed=0.5,live=x,bad" yields only feed mapped to 0.5.
                    for (String ratio : ratios.split(",")) {
                        String[] split = ratio.split("=");
                        if (split.length == 2) {
                            try {
                                uploadRatios.put(split[0].trim(), Float.parseFloat(split[1]));
                            } catch (Exception e) {
                                ExceptionHandler.handleCaughtException(e);
                            }
                        }
                    }
                    ratiosLoaded = true;
                }
            }
        }
        // A missing biz id is looked up as "unknown", so the switch can set a ratio for it under
        // that key.
        if (StringUtils2.isEmpty(key)) {
            key = "unknown";
        }
        float ratio;
        // With feed=0.5, a successful feed call is sampled at 0.5 and a failed one at 1; with
        // feed=0 neither uploads; an unlisted biz gets 0.01 on success and 1 on failure.
        if (uploadRatios != null && uploadRatios.containsKey(key)) {
            Float r = uploadRatios.get(key);
            if (r == null || r == 0) {
                ratio = 0;
            } else if (success) {
                ratio = r;
            } else {
                ratio = 1;
            }
        } else {
            if (success) {
                ratio = 0.01f;
            } else {
                ratio = 1;
            }
        }

        // Ratios of 1 or more upload without sampling; any other non-zero ratio goes through
        // MainThreadRunner.sample.
        if (ratio != 0 && (!(ratio < 1) || MainThreadRunner.sample(ratio))) {
            ClientStat.BridgeCenterEvent event = new ClientStat.BridgeCenterEvent();
            event.biz = StringUtils2.emptyIfNull(request.getBizId());
            event.namespace = request.getNameSpace();
            event.bridge = request.getMethodName();
            // The long timings are narrowed to int for the event fields.
            event.findCost = (int) request.getDispatchTime();
            event.invokeCost = (int) request.finishTime;
            event.findFrom = request.source.getKey();
            event.exception = StringUtils2.emptyIfNull(exceptionStackInfo);
            event.success = success;
            event.ratio = ratio;
            event.loadSplitCost = (int) request.getReplyTime();
            event.pageSource = StringUtils2.emptyIfNull(request.getPageSource());
            // Page context is serialized only when present; a serialization error is reported and
            // leaves extra null, so the event is still sent.
            Object extraInfo = KrnContextUtils.extractPageContext(request.getExtraData());
            String extra = null;
            if (extraInfo != null) {
                try {
                    extra = JsonSerializer.gson.toJson(extraInfo);
                } catch (Exception e) {
                    ExceptionHandler.handleCaughtException(e);
                }
            }
            event.extraInfo = StringUtils2.emptyIfNull(extra);
            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            statPackage.bridgeCenterStatEvent = event;
            ((LogManager) ServiceLocator.get(1261527171)).logStatPackage(statPackage);
        }
    }
}
