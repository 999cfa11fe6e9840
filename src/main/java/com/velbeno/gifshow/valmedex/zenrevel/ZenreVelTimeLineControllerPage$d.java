package com.velbeno.gifshow.valmedex.zenrevel;

import ay1.l0_2;
import ay1.n0_2;

import cx1.y1_2;

import re1.c_2;

import ue1.f_2;
import ue1.g_2;

import xg1.y_2;

import zx1.l_2;

/**
 * Popup listener used by initDialogs; the page passes y_2 with model s and shows it in a dialog.
 */
public final class ZenreVelTimeLineControllerPage$d extends n0_2 implements l_2 {
    public final Class $componentClass;
    public final g_2 $componentModel;
    public final n2.a_2 $activity;

    @Override
    public Object invoke(Object o) {
        invoke((se1.a_2) o);
        return y1_2.a;
    }

    public final void invoke(se1.a_2 it) {
        try {
            // Only a() == 0 builds a popup; other values are ignored.
            l0_2.p(it, "it");
            // Builds the component reflectively and shows it in a dialog
            if (it.a() == 0) {
                // The class needs a public constructor taking exactly y_2.a_2. Otherwise
                // getConstructor fails and the exception is rethrown as is.
                c_2 component = (c_2) $componentClass.getConstructor(y_2.a_2.class).newInstance($componentModel);
                component.n($activity);
                n2.a_2 activity = $activity;
                l0_2.o(component, "component");
                new f_2(activity, component).show();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ZenreVelTimeLineControllerPage$d(Class componentClass, g_2 componentModel, n2.a_2 activity) {
        $componentClass = componentClass;
        $componentModel = componentModel;
        $activity = activity;
        super(1);
    }

    /**
     * Throws any throwable unchanged, checked ones included, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
