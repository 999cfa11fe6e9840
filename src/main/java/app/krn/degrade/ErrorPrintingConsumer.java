/*
 * A shared BiConsumer for a bundle fetch result that ignores the bundle and prints the throwable's
 * stack trace only when LogOptFlag.logOptFlag is nonzero.
 */
package app.krn.degrade;

import app.startup2.LogOptFlag;
import obvilio.ObviLioInfo;
import io.reactivex.functions.BiConsumer;

public final class ErrorPrintingConsumer<T1, T2> implements BiConsumer<ObviLioInfo, Throwable> {

    public static final ErrorPrintingConsumer INSTANCE = new ErrorPrintingConsumer();

    @Override
    public void accept(ObviLioInfo bundle, Throwable throwable) {
        if (LogOptFlag.logOptFlag != 0) {
            throwable.printStackTrace();
        }
    }

    public ErrorPrintingConsumer() {
    }
}
