/*
 * Turns a downloaded resource into the loading image of a view. It takes the first entry in the
 * resource's unpacked directory and asks the manager for a factory matching resType. It then
 * installs that factory's loading view on the YodaLoadingView. The returned Observable defers the
 * actual file loading to LoadingFileCallable until it is subscribed.
 */
package yoda.loading;

import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.kernel.loading.YodaLoadingView;

import java.io.File;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import io.reactivex.Observable;
import model.HyInfo;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingImageFunction<T, R> implements Function {
    public final YodaLoadingView view;
    public final HyInfo resource;

    public LoadingImageFunction(YodaLoadingView yodaLoadingView, HyInfo hyInfo) {
        this.view = yodaLoadingView;
        this.resource = hyInfo;
    }

    @Override
    public Object apply(Object o) throws YodaException {
        Intrinsics.checkParameterIsNotNull((Unit) o, "it");
        File[] listFiles = LoadingManager.getResourceFile(this.resource.md5).listFiles();
        // listFiles gives null when the path is not a readable directory, and getOrNull gives null
        // for an empty array, so firstFile may be null and is passed on as is.
        File firstFile = listFiles != null ? ArraysKt.getOrNull(listFiles, 0) : null;
        LoadingManager loadingManager = LoadingManager.instance;
        LoadingFactory findProvider = loadingManager.findProvider(this.resource.resType);
        LoadingView provider = findProvider != null ? findProvider.createLoadingView() : null;
        if (provider != null) {
            this.view.setLoadingImageProvider(provider);
            YodaLoadingView yodaLoadingView = this.view;
            Objects.requireNonNull(yodaLoadingView);
            Intrinsics.checkParameterIsNotNull(provider, "provider");
            Observable fromCallable = Observable.fromCallable(new LoadingFileCallable(yodaLoadingView, firstFile, provider));
            Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable \u2026    EmptyResponse()\n    }");
            return fromCallable;
        }
        // Reached when no factory matches resType or the factory yields no view. Thrown inside a
        // flatMap function, it reaches the subscriber's error handler.
        throw new YodaException(125005, "Yoda loading not support this format - " + this.resource.resType);
    }
}
