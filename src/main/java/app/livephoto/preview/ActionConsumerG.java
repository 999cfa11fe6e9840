/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each item to the stored function
 * and drops its result.
 */
package app.livephoto.preview;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class ActionConsumerG implements Consumer {
    public final Function1 action;

    public ActionConsumerG(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
