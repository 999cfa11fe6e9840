package retrofit;

import com.kwai.framework.model.router.RouteType;

import io.reactivex.Scheduler;

import netconfig.BaseRetrofitConfig;

import okhttp3.OkHttpClient;

/**
 * A route's config with the app's plain client: the route's host, its scheduler and the client's
 * default timeout.
 */
public class RetrofitConfig extends BaseRetrofitConfig {
    /** Connect, read and write timeout of the client, as the retrofit client's default. */
    private static final int TIMEOUT_SECONDS = 15;

    public RetrofitConfig(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }

    @Override
    public OkHttpClient createClient() {
        return newClientBuilder(TIMEOUT_SECONDS).build();
    }
}
