/*
 * RxJava consumer that logs each received Throwable's message as a warning under the
 * SessionRequestModule tag.
 */
package app.session3;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a Throwable throws ClassCastException here.
        LogUtil2.logWarningTagged("SessionRequestModule", ((Throwable) obj).getMessage());
    }
}
