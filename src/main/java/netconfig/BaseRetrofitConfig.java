package netconfig;

import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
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
 * the client the subclass builds, on the app's API host (for the VALMEDEX_API and VALMEDEX_ACCOUNT
 * routes, the IDC host a test build configures comes first, as ValmeDexApiRoute says; the VALMEDEX_CROSS route goes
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
        // Signed in, a call carries the user's service token as the "token" cookie (the common
        // param DeviceInfoProvider.getToken gives), by which the server knows the caller.
        builder.addInterceptor(chain -> {
            QCurrentUser me = QCurrentUser.me();
            return chain.proceed(me.isLogined()
                    ? chain.request().newBuilder().addHeader("Cookie", "token=" + me.getApiServiceToken()).build()
                    : chain.request());
        });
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
        // The API route has the app's API host too, so the debug environment's API host is its as well.
        String host = routeType == RouteType.VALMEDEX_API || routeType == RouteType.VALMEDEX_ACCOUNT || routeType == RouteType.API
                ? WebUrlConfig.getValmeDexApiIDC() : null;
        if (host == null || host.isEmpty()) {
            host = routeType == RouteType.VALMEDEX_CROSS ? "cross.service.example" : "api.service.example";
        }
        return "https://" + host + "/";
    }
}
