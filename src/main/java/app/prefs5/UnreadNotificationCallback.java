package app.prefs5;

import app.imageurl.AppLog;
import homedrawer.UnreadNotificationResponse;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * Adapts an unread-count response to an int callback and logs every response before passing the
 * count on.
 */
public final class UnreadNotificationCallback extends n0_2 implements l_2 {
    public final l_2<Integer, b2_2> result;

    public UnreadNotificationCallback(l_2<? super Integer, b2_2> callback) {
        super(1);
        this.result = (l_2<Integer, b2_2>) callback;
    }

    public final void invoke(UnreadNotificationResponse it) {
        l0_2.p(it, "it");
        AppLog.INSTANCE.log("UnreadNotificationResponse " + it.getData());
        l_2<Integer, b2_2> callback = result;
        Integer integer = it.getData();
        // A response without data reaches the callback as -1, not zero.
        callback.invoke(integer != null ? integer.intValue() : -1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((UnreadNotificationResponse) o);
        return b2_2.a;
    }
}
