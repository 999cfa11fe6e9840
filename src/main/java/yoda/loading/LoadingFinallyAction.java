package yoda.loading;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import log.Logger2;

/**
 * Logs the start of a loading type's setup; the type is fixed at construction.
 */
public final class LoadingFinallyAction implements Consumer<Disposable> {
    public final String loadingType;

    public LoadingFinallyAction(String loadingType) {
        this.loadingType = loadingType;
    }

    @Override
    public void accept(Disposable disposable) {
        Logger2.INSTANCE.log("Yoda show loading start - " + loadingType);
    }
}
