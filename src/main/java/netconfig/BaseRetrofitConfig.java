package netconfig;

import com.kwai.framework.model.router.RouteType;
import com.velbeno.retrofit.RouteCall;

import config.WebUrlConfig;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * A retrofit service's config on one route: its calls run on the given scheduler and go through
 * the client the subclass builds, on the app's API host (for the VALMEDEX_API route, the IDC host
 * a test build configures comes first, as ValmeDexApiRoute says; the VALMEDEX_CROSS route goes
 * to the cross host, as ValmeDexCrossRoute says).
 */
public abstract class BaseRetrofitConfig extends RouteCall {

    public final RouteType routeType;

    public BaseRetrofitConfig(RouteType routeType, Scheduler scheduler) {
        super(scheduler);
        this.routeType = routeType;
    }

    public abstract OkHttpClient createClient();

    @Override
    public OkHttpClient getClient() {
        return createClient();
    }

    /**
     * A client builder with the given interceptors, in order, then the route's own one; the
     * timeout (seconds) applies to connect, read and write.
     */
    public OkHttpClient.Builder newClientBuilder(List<Interceptor> interceptors, int timeoutSeconds) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        Interceptor own = getInterceptor();
        if (own != null) {
            builder.addInterceptor(own);
        }
        return builder;
    }

    /** A client builder with only the route's own interceptor; the timeout is in seconds. */
    public OkHttpClient.Builder newClientBuilder(int timeoutSeconds) {
        return newClientBuilder(Collections.<Interceptor>emptyList(), timeoutSeconds);
    }

    @Override
    public String getBaseUrl() {
        String host = routeType == RouteType.VALMEDEX_API ? WebUrlConfig.getValmeDexApiIDC() : null;
        // The API route has the same default host, so the debug environment's API host is its too.
        if (routeType == RouteType.API) {
            host = WebUrlConfig.getValmeDexApiIDC();
        }
        if (host == null || host.isEmpty()) {
            host = routeType == RouteType.VALMEDEX_CROSS ? "cross.service.example" : "api.service.example";
        }
        return "https://" + host + "/";
    }
}
