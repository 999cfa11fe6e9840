package app.unzip;

import mh2.a0_2;

import ph2.Function;

/**
 * On the main thread the item is wrapped with the work scheduler; otherwise it is wrapped alone.
 */
public final class WorkThreadObserveFunction<T, R> implements Function {
    public static final WorkThreadObserveFunction instance = new WorkThreadObserveFunction<>();

    @Override
    public Object apply(Object item) {
        a0_2 single = a0_2.o(item);
        return ThreadUtilsKt.isMainThread() ? single.q(ApiServiceHolder.instance.getApiService()) : single;
    }
}
