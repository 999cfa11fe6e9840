/*
 * Collects the children that take part in layout into a shared list, and is invoked once per
 * child.
 */
package app.kcmp.base;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChildCollector implements Function1 {
    public final List result;

    public ChildCollector(List list) {
        this.result = list;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = this.result;
        com.kwai.kcmp.core.base.BaseView childView = (com.kwai.kcmp.core.base.BaseView)obj;
        Intrinsics.checkNotNullParameter(childView, "child");
        // A child hidden from layout, such as any KRViewBase, is replaced by its render children
        // when it is a BaseView2; any other hidden child is dropped.
        if (childView.isVisibleInLayout()) {
            list.add(childView);
        }
        else if (childView instanceof com.kwai.kcmp.core.base.BaseView2) {
            list.addAll(((com.kwai.kcmp.core.base.BaseView2)childView).getRenderChildren());
        }
        return Unit.INSTANCE;
    }
}
