/*
 * Wraps an OkHttp interceptor, times its intercept call and reports the cost to the call's
 * EventListener when that listener is a TimingEventListener. The report carries the interceptor's
 * simple class name and the index given at construction.
 */
package com.velbeno.retrofit.timing;

import java.io.IOException;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.internal.http.RealInterceptorChain;

import calltiming.InterceptorCost;
import calltiming.TimingEventListener;

import androidx.annotation.NonNull;

public class LoggedInterceptorWrapper implements Interceptor {

    public final Interceptor wrapped;
    public final int index;

    public static Interceptor wrap(@NonNull Interceptor interceptor, int index) {
        return new LoggedInterceptorWrapper(interceptor, index);
    }

    public LoggedInterceptorWrapper(Interceptor interceptor, int index) {
        this.wrapped = interceptor;
        this.index = index;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        // The measured span covers everything the wrapped interceptor does, including any
        // chain.proceed it makes, so downstream interceptors and the network are counted too. If
        // intercept throws, no cost is reported.
        okhttp3.Response response = wrapped.intercept(chain);
        long endTime = System.currentTimeMillis();
        // The cast throws ClassCastException for any Chain that is not a RealInterceptorChain.
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        EventListener eventListener = interceptorChain.eventListener();
        if (eventListener instanceof TimingEventListener) {
            String className = wrapped.getClass().getSimpleName();
            InterceptorCost interceptorTiming = new InterceptorCost(className, index, endTime - startTime);
            ((TimingEventListener) eventListener).onInterceptorCost(chain.call(), interceptorTiming);
        }
        return response;
    }
}
