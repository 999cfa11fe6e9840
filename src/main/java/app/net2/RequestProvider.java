package app.net2;

import io.reactivex.Observable;

/**
 * 请求提供者，用于提供请求数据
 *
 */
public interface RequestProvider<T> {
    /**
     * Returns an RxJava Observable of T for the caller to subscribe to.
     */
    Observable<T> request();
}
