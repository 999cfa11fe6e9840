package hybrid.preload;

import app.velvara.schedulers.VelvaraSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import yoda.cache.PreloadFileItem;

/**
 * Turns each item into a download observable. flatMap merges them, so downloads can finish in any
 * order. Results are moved to the Velvara io scheduler before the record is stored.
 */
public final class PreloadDownloadMapper<T, R> implements Function {
    public final PreloadHandler handler;

    public PreloadDownloadMapper(PreloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object o) {
        PreloadFileItem preloadFileItem = (PreloadFileItem) o;
        Intrinsics.checkNotNullParameter(preloadFileItem, "item");
        Objects.requireNonNull(this.handler);
        PreloadFileDownloader preloadFileDownloader = new PreloadFileDownloader(preloadFileItem);
        Observable observable = Observable.create(preloadFileDownloader).observeOn(VelvaraSchedulers.getGlobalExecutorScheduler());
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create<Preloa…n(VelvaraSchedulers.io())");
        return observable;
    }
}
