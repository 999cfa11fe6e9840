/*
 * RxJava consumer that turns a Throwable into a failure message through PublishHelper. It passes
 * both the raw exception message and a fallback text derived from the exception.
 */
package app.valmedex.publish2;

import com.kwai.robust.PatchProxy;

import app.valmedex.ValmeDexErrorKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastConsumer<T> implements Consumer {

    /**
     * The class has no fields, so this one shared instance can be reused across subscriptions.
     */
    public static final ErrorToastConsumer instance = new ErrorToastConsumer<>();

    @Override
    public void accept(Object t) {
        // The cast assumes the consumer is given Throwables, as on an error stream; any other
        // object throws ClassCastException.
        Throwable e = (Throwable) t;
        if (PatchProxy.applyVoidOneRefs(e, this, ErrorToastConsumer.class, "1")) {
            return;
        }
        PublishHelper helper = PublishHelper.INSTANCE;
        String message = e.getMessage();
        Intrinsics.checkNotNull(e);
        helper.showFailure(message, ValmeDexErrorKt.getErrorMessageOrDefault$default(e, null, 1, null));
    }
}
