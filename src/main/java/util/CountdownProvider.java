package util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import schedulers.AppSchedulers;

/** Countdowns for resend buttons and the like. */
public class CountdownProvider {

    /** The shared provider. */
    public static final class Holder {
        public static final CountdownProvider countdownProvider = new CountdownProvider();
    }

    /**
     * Each second, the milliseconds left of the duration, down to 0, on the main thread (each
     * second a delay there, as the main thread's clock runs).
     */
    public Observable<Long> timer(long durationMillis) {
        long seconds = durationMillis / 1000;
        return Observable.rangeLong(1L, seconds)
                .concatMap(tick -> Observable.timer(1L, TimeUnit.SECONDS, AppSchedulers.MAIN)
                        .map(ignored -> durationMillis - tick * 1000));
    }
}
