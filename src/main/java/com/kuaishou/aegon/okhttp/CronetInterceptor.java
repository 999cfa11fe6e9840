package com.kuaishou.aegon.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Carries OkHttp requests over the native network stack (see com.kuaishou.aegon.Aegon). That
 * stack is not loaded, so each request goes on through OkHttp itself. The route
 * name, when given, names the requests' route.
 */
public class CronetInterceptor implements Interceptor {

    public final String routeName;

    public CronetInterceptor() {
        this(null);
    }

    public CronetInterceptor(String routeName) {
        this.routeName = routeName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
