/*
 * Error hook for JsLibraryPreparer.prepare: ignores the throwable it receives and logs a fixed
 * failure line.
 */
package vallazo;

import io.reactivex.functions.Consumer;

import log.KrnLog;

public final class PrepareFailureConsumer<T> implements Consumer {

    public static final PrepareFailureConsumer INSTANCE = new PrepareFailureConsumer<>();

    @Override
    public void accept(Object obj) {
        KrnLog.info("prepare library failed");
    }
}
