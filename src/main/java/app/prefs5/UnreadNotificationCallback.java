/*
 * Adapter that lets an unread-notification response feed a plain integer callback. It logs the
 * response data and then passes the count on.
 */
package app.prefs5;

import app.imageurl.AppLog;
import homedrawer.UnreadNotificationResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnreadNotificationCallback extends Lambda implements Function1 {
    public final Function1<Integer, Unit> result;

    public UnreadNotificationCallback(Function1<? super Integer, Unit> callback) {
        super(1);
        // The callback type is narrowed with an unchecked cast, which is sound because the
        // declared parameter type accepts any Integer.
        this.result = (Function1<Integer, Unit>) callback;
    }

    public final void invoke(UnreadNotificationResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppLog.INSTANCE.log("UnreadNotificationResponse " + it.getData());
        Function1<Integer, Unit> callback = result;
        Integer integer = it.getData();
        // A null count becomes -1, so callers can tell "no data" apart from a real count of zero.
        callback.invoke(integer != null ? integer.intValue() : -1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((UnreadNotificationResponse) o);
        return Unit.INSTANCE;
    }
}
