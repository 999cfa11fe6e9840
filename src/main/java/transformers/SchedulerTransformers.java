package transformers;

import io.reactivex.ObservableTransformer;

import schedulers.AppSchedulers;

/** Thread switches for request streams. */
public final class SchedulerTransformers {

    private SchedulerTransformers() {
    }

    /** Works in the background and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN);
    }
}
