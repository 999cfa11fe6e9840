/*
 * Shared consumer that hands any Throwable it receives to LogUtil2.logThrowable for logging.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtil2.logThrowable(th);
    }
}
