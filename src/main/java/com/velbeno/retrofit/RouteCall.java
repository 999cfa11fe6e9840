package com.velbeno.retrofit;

import io.reactivex.Scheduler;
import okhttp3.Interceptor;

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
}
