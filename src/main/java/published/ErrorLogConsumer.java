/*
 * Shared singleton error handler for Rx subscriptions. It casts the item to Throwable, rejects
 * null through checkNotNull and shows the error as a toast, unless applyVoidOneRefs returns true.
 */
package published;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override // functions.Consumer
    public void accept(Object obj) {
        Throwable error = (Throwable)obj;
        if (!PatchProxy.applyVoidOneRefs(error, this, ErrorLogConsumer.class, "1")) {
            Intrinsics.checkNotNull(error);
            ValmeDexErrorKt.showErrorToast(error);
        }
    }
}
