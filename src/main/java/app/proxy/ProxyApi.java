package app.proxy;

import com.kwai.framework.model.router.RouteType;

import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

import network.ServiceFactory;

import response.Response2;

import routing.RequestConfig;

import scheduling.Schedulers;

public interface ProxyApi {

    public static final ProxyApi api = ServiceFactory.create(new RequestConfig(RouteType.API, Schedulers.NETWORKING), ProxyApi.class);

    @POST
    Observable<Response2<String>> fetchConfig(@Url String str, @retrofit2.http.Body Object obj);
}
