/*
 * Retrofit service for the proxy bind call; one shared instance is built through ServiceCreator
 * with API routing and networking schedulers.
 */
package app.proxy;

import com.kwai.framework.model.router.RouteType;

import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

import apifactory.ServiceCreator;

import response.Response2;

import retrofit.RetrofitConfig;

import schedulers.AppSchedulers;

public interface ProxyApi {

    public static final ProxyApi api = ServiceCreator.create(new RetrofitConfig(RouteType.API, AppSchedulers.NETWORKING), ProxyApi.class);

    /**
     * Posts the body to the URL given at call time, which replaces any base path, and wraps the
     * string payload in Response2.
     */
    @POST
    Observable<Response2<String>> fetchConfig(@Url String str, @retrofit2.http.Body Object obj);
}
