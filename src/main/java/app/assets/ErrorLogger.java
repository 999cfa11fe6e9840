package app.assets;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;

import ph2.g_2;

import zi2.l0_2;

/**
 * Shared error consumer for subscriptions: shows the throwable as a toast unless the proxy handles
 * it.
 */
public final class ErrorLogger<T> implements g_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(e, this, ErrorLogger.class, "1")) {
            return;
        }
        l0_2.m(e);
        ValmeDexErrorKt.showErrorToast(e);
    }
}
