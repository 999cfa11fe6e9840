/*
 * Configures the HTTP client for the ISP report service. It builds a client from the inherited
 * builder and takes its retry policy from the app environment. The base URL comes from
 * ProphetManager's shared config. getBaseUrl reads that config on every call, so its result
 * depends on whether a config with an http host has been loaded by then.
 */
package isp.report;

import com.kwai.framework.model.router.RouteType;

import app.config2.AppEnvironment;

import io.reactivex.Scheduler;

import prophet.ProphetIspCoopInfo;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import rpc.RetryPolicy;
import rpc.config.ExifSegmentIdentifier;

import service.ServiceLocator;

public final class WelveNorClient extends ExifSegmentIdentifier {
    @Override
    @NotNull
    public OkHttpClient buildClient() {
        // Throws if build returns null.
        OkHttpClient build = newClientBuilder(10).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    @NotNull
    public RetryPolicy getRetryPolicy() {
        // Retry behavior is the timeout policy of the AppEnvironment from the service locator.
        return ((AppEnvironment) ServiceLocator.get(-1479227965)).getTimeoutPolicy();
    }

    // Uses the configured host when it is non-empty and starts with "http", else the default report host.
    @Override
    @NotNull
    public String getBaseUrl() {
        ProphetManager manager = ProphetManager.INSTANCE;
        if (manager.getIspCoopConfig() != null) {
            ProphetIspCoopInfo prophetIspCoopInfo = manager.getIspCoopConfig();
            CharSequence host = prophetIspCoopInfo != null ? prophetIspCoopInfo.getMHost() : null;
            if (!(host == null || host.length() == 0)) {
                ProphetIspCoopInfo currentConfig = manager.getIspCoopConfig();
                String hostUrl;
                boolean hostNotHttp = currentConfig != null && (hostUrl = currentConfig.getMHost()) != null && !kotlin.text.StringsKt.startsWith(hostUrl, "http", false);
                if (!hostNotHttp) {
                    ProphetIspCoopInfo latestConfig = manager.getIspCoopConfig();
                    String baseUrl = latestConfig != null ? latestConfig.getMHost() : null;
                    // The config is read again at each step, and this throws if the last read
                    // returns null.
                    Intrinsics.checkNotNull(baseUrl);
                    return baseUrl;
                }
            }
        }
        return "http://isp-report.example";
    }

    public WelveNorClient(@NotNull RouteType routeType, @NotNull Scheduler scheduler) {
        // Java requires the super call first, so the base class receives the arguments before the
        // null checks run.
        super(routeType, scheduler);
        Intrinsics.checkNotNullParameter(routeType, "routeType");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
    }
}
