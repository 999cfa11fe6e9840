/*
 * Passes any Throwable it receives to ErrorLogger.logThrowable, as a stateless single-argument
 * function.
 */
package album.asset;

import app.util3.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorReporter extends Lambda implements Function1 {
    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public ErrorReporter() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ErrorLogger.logThrowable(th);
    }
}
