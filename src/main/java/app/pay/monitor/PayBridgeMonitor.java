/*
 * Samples and reports calls to JS bridges, counting requests in reportPv and returned results in
 * reportResult. The shared instance draws one random base in [0,1) at creation, and a report is
 * sent only when the configured rate for the namespace and command exceeds that base, so for a
 * fixed rate the instance either always or never reports that bridge. Both paths return early when
 * the rate is effectively zero, build the same fields through buildReportParams and send them with
 * PayLogger.reportEshop.
 */
package app.pay.monitor;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbeno.gateway.pay.api.PayManager;

import java.util.Random;

import app.log.Logger;
import app.pay2.PayLogger;

public class PayBridgeMonitor {
    /**
     * Drawn once per instance; for example, with a base of 0.3, a rate of 0.5 reports every call
     * and a rate of 0.2 reports none.
     */
    public final double sampleRateBase = new Random().nextDouble();

    public PayBridgeMonitor() {
        Logger.log("PayBridgeMonitor sampleRateBaseValue=" + sampleRateBase);
    }

    /**
     * INSTANCE is created on the first call, when InstanceHolder is initialized, and its
     * constructor logs the base.
     */
    public static PayBridgeMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Maps "kds" to "rn" and returns any other value, null included, unchanged; callers apply it
     * to the biz id.
     */
    public final String normalizeNamespace(String namespace) {
        return "kds".equals(namespace) ? "rn" : namespace;
    }

    /**
     * Returns 0 when the pay config is absent, which disables reporting.
     */
    public final float getSampleRate(String namespace, String bridgeCommand) {
        if (PayManager.getInstance().getKwaiPayConfig() != null) {
            return PayManager.getInstance().getKwaiPayConfig().getBridgeSamplingRate(namespace, bridgeCommand);
        }
        return 0;
    }

    /**
     * 上报请求次数
     *
     * @param namespace     桥的namespace
     * @param bridgeCommand 桥的command
     * @param url           H5链接
     * @param bizId         触发来源
     */
    public void reportPv(String namespace, String bridgeCommand, String url, String bizId) {
        float sampleRate = getSampleRate(namespace, bridgeCommand);
        // Rates below 1e-6 count as zero, so the report stops before any JSON is built.
        if (Math.abs(sampleRate) < 1e-6f) {
            Logger.log("PayBridgeMonitor sampleRate is 0, shut down report result! bridgeCommand=" + bridgeCommand);
            return;
        }
        JsonElement params = buildReportParams(namespace, bridgeCommand, url, sampleRate, normalizeNamespace(bizId));
        Logger.log("PayBridgeMonitor reportPv: " + params);
        if (sampleRate > sampleRateBase) {
            PayLogger.reportEshop("kspayBridgePv", params.toString());
        }
    }

    public final JsonObject buildReportParams(String namespace, String bridgeCommand, String url, float sampleRate, String biz) {
        JsonObject params = new JsonObject();
        params.addProperty("namespace", namespace);
        params.addProperty("bridge", bridgeCommand);
        if ("h5".equals(biz)) {
            String path = url;
            try {
                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();
                String uriPath = uri.getPath();
                if (!TextUtils.isEmpty(authority) && !TextUtils.isEmpty(uriPath)) {
                    path = authority + uriPath;
                } else if (!TextUtils.isEmpty(authority)) {
                    path = authority;
                }
            } catch (Exception e) {
                // keep the raw url as source
            }
            params.addProperty("source", path);
            params.addProperty("url", url);
        } else {
            params.addProperty("source", url);
        }
        params.addProperty("bizId", biz);
        params.addProperty("sampling_rate", sampleRate);
        return params;
    }

    /**
     * 上报jsbridge返回结果
     */
    public void reportResult(String namespace, String bridgeCommand, String url, int result, String biz) {
        float sampleRate = getSampleRate(namespace, bridgeCommand);
        if (Math.abs(sampleRate) < 1e-6f) {
            Logger.log("PayBridgeMonitor sampleRate is 0, shut down report result! bridgeCommand=" + bridgeCommand);
            return;
        }
        String bizId = normalizeNamespace(biz);
        // Any result other than 1 forces the rate to 1, which exceeds every base in [0,1), so
        // those results are always sent and logged with sampling_rate 1.
        if (result != 1) {
            sampleRate = 1;
        }
        JsonObject params = buildReportParams(namespace, bridgeCommand, url, sampleRate, bizId);
        params.addProperty("result", result);
        Logger.log("PayBridgeMonitor reportResult: " + params);
        if (sampleRate > sampleRateBase) {
            PayLogger.reportEshop("kspayBridgeResult", params.toString());
        }
    }

    public static class InstanceHolder {
        public final static PayBridgeMonitor INSTANCE = new PayBridgeMonitor();
    }
}
