/*
 * Error consumer for RxJava subscriptions: it casts each received item to Throwable, requires it
 * non-null, and shows it to the user as an error toast.
 */
package app.assets;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(e, this, ErrorLogger.class, "1")) {
            return;
        }
        Intrinsics.checkNotNull(e);
        ValmeDexErrorKt.showErrorToast(e);
    }
}
