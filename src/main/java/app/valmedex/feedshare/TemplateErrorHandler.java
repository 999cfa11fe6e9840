/*
 * Shared error consumer for template work that casts each emitted value to Throwable and shows it
 * as an error toast, unless PatchProxy handles the call.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;

import app.valmedex.ValmeDexErrorKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateErrorHandler<T> implements Consumer {
    public static final TemplateErrorHandler INSTANCE = new TemplateErrorHandler<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(th, this, TemplateErrorHandler.class, "1")) {
            Intrinsics.checkNotNull(th);
            ValmeDexErrorKt.showErrorToast(th);
        }
    }
}
