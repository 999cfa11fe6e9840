/*
 * Logs a fixed start line when a built-in loading setup chain is subscribed; the Disposable it is
 * given is not used.
 */
package yoda.loading;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import log.Logger2;

/**
 * Logs the start of the built-in loading's setup.
 */
public final class DefaultCompleteAction implements Consumer<Disposable> {
    /**
     * Holds no state, so one shared instance serves every chain.
     */
    public static final DefaultCompleteAction INSTANCE = new DefaultCompleteAction();

    @Override
    public void accept(Disposable disposable) {
        Logger2.INSTANCE.log("Yoda show loading start - default");
    }
}
