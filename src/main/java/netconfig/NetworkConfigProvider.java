package netconfig;

import app.config2.RouteConfig;

import apifactory.ServiceCreator;

import com.kwai.framework.model.router.RouteType;
import com.velbeno.retrofit.RouteCall;

import http.RetrofitClient;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit.RetrofitConfig;

import retrofit2.Retrofit;

import schedulers.AppSchedulers;

/**
 * The app's route config, the one the service locator hands out: a route's calls go to its host
 * through a client of their own and run on the scheduler given.
 */
public class NetworkConfigProvider implements RouteConfig {
    @Override
    public RouteCall buildRoute(RouteType route, Scheduler params) {
        return new RetrofitConfig(route, params);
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
