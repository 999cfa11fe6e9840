/*
 * Holds a callback that, for an se1.a_2 whose a() returns 0, builds a component of the captured
 * class through its public constructor taking h_2.a_2, passing the captured model. It then calls n
 * with the captured activity and shows the component in an f_2 built on that activity. Any other
 * a() value does nothing. newInstance succeeds only if the model is an h_2.a_2 at run time.
 */
package com.velbeno.gifshow.valmedex.zenrevel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import re1.c_2;

import ue1.f_2;
import ue1.g_2;

import xg1.h_2;

import kotlin.jvm.functions.Function1;

public final class ZenreVelTimeLineControllerPage$a extends Lambda implements Function1 {
    public final Class $componentClass;
    public final g_2 $componentModel;
    public final androidx.fragment.app.FragmentActivity $activity;

    @Override
    public Object invoke(Object o) {
        invoke((se1.a_2) o);
        return Unit.INSTANCE;
    }

    public final void invoke(se1.a_2 it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            // Builds the component reflectively and shows it in a dialog
            if (it.a() == 0) {
                c_2 component = (c_2) $componentClass.getConstructor(h_2.a_2.class).newInstance($componentModel);
                component.n($activity);
                androidx.fragment.app.FragmentActivity activity = $activity;
                Intrinsics.checkNotNullExpressionValue(component, "component");
                new f_2(activity, component).show();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ZenreVelTimeLineControllerPage$a(Class componentClass, g_2 componentModel, androidx.fragment.app.FragmentActivity activity) {
        $componentClass = componentClass;
        $componentModel = componentModel;
        $activity = activity;
        super(1);
    }

    /**
     * Rethrows any caught exception, checked ones included, unchanged: the cast to T is erased, so
     * nothing is wrapped, and the RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
