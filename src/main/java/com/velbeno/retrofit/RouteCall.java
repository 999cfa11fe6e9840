package com.velbeno.retrofit;

import io.reactivex.Scheduler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * How the calls of a retrofit service are made: the base url of their route, the scheduler they
 * run on and an interceptor of their own, if any.
 */
public abstract class RouteCall {

    public final Scheduler scheduler;

    public RouteCall(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract String getBaseUrl();

    /** An interceptor added to the route's client; null adds none. */
    public Interceptor getInterceptor() {
        return null;
    }

    /** The client the route's calls go through: a plain one with the route's own interceptor. */
    public OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor interceptor = getInterceptor();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
