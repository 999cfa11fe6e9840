/*
 * RxJava error consumer that turns a throwable into a message string for a Kotlin callback.
 */
package valmedex;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorMessageConsumer<T> implements Consumer {

    public final Function1<String, Unit> callback;

    public ErrorMessageConsumer(Function1<? super String, Unit> function1) {
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (PatchProxy.applyVoidOneRefs(th, this, ErrorMessageConsumer.class, "1")) {
            return;
        }
        Function1<String, Unit> function1 = this.callback;
        String message = th.getMessage();
        // Example: an exception created without a message makes the callback receive "fail", so
        // the callback never gets null.
        if (message == null) {
            message = "fail";
        }
        function1.invoke(message);
    }
}
