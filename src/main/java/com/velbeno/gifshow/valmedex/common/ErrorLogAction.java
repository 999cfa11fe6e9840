/*
 * Kotlin Function1 that shows its String argument as a plain toast and returns Unit.
 * CreativeLauncher.open passes it to ErrorMessageConsumer as the error handler for the template
 * query.
 */
package com.velbeno.gifshow.valmedex.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.toast2.ToastFactory;

public final class ErrorLogAction implements Function1<Object, Object> {

    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    @Override
    public final Object invoke(Object o) {
        // A non-String argument fails here with a ClassCastException before the hook is checked.
        String toast = (String) o;

        Object apply = PatchProxy
                .applyOneRefsWithListener(
                        toast,
                        (Object) null,
                        CreativeLauncher.class,
                        "6"
                );

        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }

        // 显示单个 toast
        ToastFactory.makePlain(toast);

        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(CreativeLauncher.class, "6");
        return unit;
    }
}
