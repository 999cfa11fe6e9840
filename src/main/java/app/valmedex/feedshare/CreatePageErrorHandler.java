package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;

import app.valmedex.ValmeDexErrorKt;

import ph2.g_2;

import zi2.l0_2;

/**
 * Shared stateless instance that turns each received Throwable into an error toast.
 */
public final class CreatePageErrorHandler<T> implements g_2 {
    public static final CreatePageErrorHandler INSTANCE = new CreatePageErrorHandler<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (!PatchProxy.applyVoidOneRefs(th, this, CreatePageErrorHandler.class, "1")) {
            l0_2.m(th);
            ValmeDexErrorKt.showErrorToast(th);
        }
    }
}
