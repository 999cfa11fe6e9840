/*
 * Function for flatMap that wraps each item in a new Single. If the item arrives on the main
 * thread, downstream delivery moves to the work scheduler.
 */
package app.unzip;

import io.reactivex.Single;

import io.reactivex.functions.Function;

public final class WorkThreadObserveFunction<T, R> implements Function {
    public static final WorkThreadObserveFunction instance = new WorkThreadObserveFunction<>();

    @Override
    public Object apply(Object item) {
        Single single = Single.just(item);
        return ThreadUtilsKt.isMainThread() ? single.observeOn(ApiServiceHolder.instance.getApiService()) : single;
    }
}
