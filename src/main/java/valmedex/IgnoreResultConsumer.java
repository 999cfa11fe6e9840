/*
 * Singleton RxJava consumer that casts each value to ActionResult and drops it; a value of another
 * type throws ClassCastException.
 */
package valmedex;

import app.valmedex.response.ActionResult;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer<T> implements Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void accept(Object obj) {
        // The result is intentionally ignored
        ActionResult it = (ActionResult) obj;
    }
}
