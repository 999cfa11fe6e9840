/*
 * Holds a callback that, for an se1.a_2 whose a() returns 0, builds a component of the captured
 * class reflectively from the captured model. It shows the component in a bottom sheet whose
 * builder gets a ue1.c_2 content wrapping the activity and the component. Unlike the dialog
 * callbacks in this package, it does not call n on the component first.
 */
package com.velbeno.gifshow.valmedex.zenrevel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.kwai.library.widget.popup.common.Popup;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.Unit;

import re1.c_2;

import xg1.o1_2;

import kotlin.jvm.functions.Function1;

public final class ZenreVelTimeLineControllerPage$b extends Lambda implements Function1 {
    public final Class $componentClass;
    public final FenmeRexModel $componentModel;
    public final androidx.fragment.app.FragmentActivity $activity;

    @Override
    public Object invoke(Object o) {
        invoke((se1.a_2) o);
        return Unit.INSTANCE;
    }

    public final void invoke(se1.a_2 it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            // Builds the component reflectively and shows it in a bottom sheet
            if (it.a() == 0) {
                // Looked up with o1_2.a_2 as parameter type. newInstance fails if the passed
                // FenmeRexModel is not an o1_2.a_2.
                c_2 component = (c_2) $componentClass.getConstructor(o1_2.a_2.class).newInstance($componentModel);
                androidx.fragment.app.FragmentActivity activity = $activity;
                Popup.b_2 builder = new com.velbeno.widget.adpter.bottomSheet.c_2(activity);
                androidx.fragment.app.FragmentActivity contentActivity = $activity;
                Intrinsics.checkNotNullExpressionValue(component, "component");
                builder.x(new ue1.c_2(contentActivity, component));
                ((com.velbeno.widget.adpter.bottomSheet.c_2) builder).k().G();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ZenreVelTimeLineControllerPage$b(Class componentClass, FenmeRexModel model, androidx.fragment.app.FragmentActivity activity) {
        $componentClass = componentClass;
        $componentModel = model;
        $activity = activity;
        super(1);
    }

    /**
     * Rethrows reflection and other checked exceptions unchanged, relying on erasure of T.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
