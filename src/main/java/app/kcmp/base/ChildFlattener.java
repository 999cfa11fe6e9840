/*
 * Appends each visited child to a shared list, expanding virtual views into the children that
 * VirtualViewKt.collectChildren returns.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.VirtualViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChildFlattener implements Function1 {
    public final List result;

    public ChildFlattener(List list) {
        this.result = list;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = this.result;
        com.kwai.kcmp.core.base.BaseView child = (com.kwai.kcmp.core.base.BaseView)obj;
        Intrinsics.checkNotNullParameter(child, "child");
        if (VirtualViewKt.isVirtualView(child)) {
            // The cast assumes every virtual view is a BaseView2; a virtual view of another type
            // would throw ClassCastException here.
            list.addAll(VirtualViewKt.collectChildren(((com.kwai.kcmp.core.base.BaseView2)child)));
        }
        else {
            list.add(child);
        }
        return Unit.INSTANCE;
    }
}
