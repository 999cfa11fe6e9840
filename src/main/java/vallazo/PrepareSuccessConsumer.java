/*
 * Success hook for JsLibraryPreparer.prepare: ignores the emitted Boolean and logs a fixed success
 * line.
 */
package vallazo;

import log.KrnLog;

import io.reactivex.functions.Consumer;

public final class PrepareSuccessConsumer<T> implements Consumer {

    @Override
    public void accept(Object obj) {
        KrnLog.info("prepare library success");
    }

    public static final PrepareSuccessConsumer INSTANCE = new PrepareSuccessConsumer<>();
}
