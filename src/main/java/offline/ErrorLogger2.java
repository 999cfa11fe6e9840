/*
 * Stateless RxJava error consumer that casts each emitted item to Throwable and passes it to
 * LogUtil2.logThrowable; one shared INSTANCE is built in the static initializer.
 */
package offline;

import io.reactivex.functions.Consumer;
import app.utils.LogUtil2;

public final class ErrorLogger2<T> implements Consumer<T> {

    public static final offline.ErrorLogger2 INSTANCE;

    @Override
    public void accept(T t) {
        Throwable throwable = (Throwable) t;
        LogUtil2.logThrowable(throwable);
    }

    static {
        ErrorLogger2 updateInfoLogger = new ErrorLogger2();
        INSTANCE = updateInfoLogger;
    }
}
