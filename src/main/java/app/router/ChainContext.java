/*
 * Runs a route request through the interceptor list in order. Each proceed call stores the request
 * and hands this chain to the next interceptor. Once the list is exhausted, the router's default
 * interceptor handles the request.
 */
package app.router;

import navigation.RouteInterceptor;
import navigation.RouteRequest;
import navigation.Router;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * 路由上下文实现
 */
public class ChainContext implements RouteInterceptor.Chain {

    public final List<RouteInterceptor> interceptors;
    public final int requestCode;
    public final Context context;
    public final Router finalHandler;
    public int index;
    public RouteRequest request;

    public ChainContext(Router finalHandler, List<RouteInterceptor> interceptors, int requestCode, Context context) {
        // A read-only view, so interceptors cannot change the list through this chain.
        this.interceptors = Collections.unmodifiableList(interceptors);
        this.requestCode = requestCode;
        this.context = context;
        this.finalHandler = finalHandler;
    }

    @Override
    public RouteRequest request() {
        return request;
    }

    @Override
    public void proceed(RouteRequest request) {
        this.request = request;
        RouteInterceptor interceptor = null;
        if (index < interceptors.size()) {
            interceptor = interceptors.get(index);
        }
        // 拦截器都执行完后交给默认拦截器处理
        if (interceptor == null) {
            interceptor = finalHandler.defaultInterceptor;
        }
        // Advanced before calling intercept so that an interceptor calling proceed reaches the
        // next one; past the end, every proceed goes to the default interceptor again.
        index++;

        interceptor.intercept(this);
    }

    @Override
    public int source() {
        return requestCode;
    }

    @Override
    public Context context() {
        return context;
    }
}
