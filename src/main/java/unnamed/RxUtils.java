package unnamed;

import io.reactivex.Observable;
import network.ResponseMapper;
import response.Response2;
import schedulers.AppSchedulers;

/** Rx helpers for API calls. */
public final class RxUtils {

    private RxUtils() {
    }

    /** The response's body, requested in the background and delivered on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<? extends Response2<T>> observable) {
        return observable.map(response -> new ResponseMapper<T>().apply(response))
                .subscribeOn(AppSchedulers.BACKGROUND)
                .observeOn(AppSchedulers.MAIN);
    }

    /** The response's body, on the thread the request answers on; a server error goes on as the mapper's error. */
    public static <T> Observable<T> wrap(Observable<? extends Response2<T>> observable) {
        return observable.map(response -> new ResponseMapper<T>().apply(response));
    }
}
