package netconfig;

import app.config2.RouteConfig;

import apifactory.ServiceCreator;

import com.kwai.framework.model.router.RouteType;
import com.velbeno.retrofit.RouteCall;

import http.RetrofitClient;

import io.reactivex.Scheduler;

import java.util.Collections;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import schedulers.AppSchedulers;

/**
 * The app's route config, the one the service locator hands out: a route's calls go to its host
 * through a client of their own and run on the scheduler given.
 */
public class NetworkConfigProvider implements RouteConfig {
    /** Connect, read and write timeout of a route's client, as the retrofit client's default. */
    private static final int TIMEOUT_SECONDS = 15;

    @Override
    public RouteCall buildRoute(RouteType route, Scheduler params) {
        return new BaseRetrofitConfig(route, params) {
            @Override
            public OkHttpClient createClient() {
                return newClientBuilder(Collections.emptyList(), TIMEOUT_SECONDS).build();
            }
        };
    }

    @Deprecated
    @Override
    public RetrofitClient getLegacyClient() {
        Retrofit retrofit = ServiceCreator.newRetrofit(buildRoute(RouteType.API, AppSchedulers.NETWORKING));
        return new RetrofitClient((OkHttpClient) retrofit.callFactory(), retrofit);
    }

    /** Routes built here are not scaled. */
    @Override
    public float getScale() {
        return 1f;
    }
}
