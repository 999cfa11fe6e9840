package app.proxy;

import com.kwai.framework.model.router.RouteType;

import kl2.o_2;
import kl2.y_2;

import mh2.t_2;

import network.ServiceFactory;

import response.Response2;

import routing.RequestConfig;

import scheduling.Schedulers;

public interface ProxyApi {

    public static final ProxyApi api = ServiceFactory.create(new RequestConfig(RouteType.API, Schedulers.NETWORKING), ProxyApi.class);

    @o_2
    t_2<Response2<String>> fetchConfig(@y_2 String str, @kl2.a_2 Object obj);
}
