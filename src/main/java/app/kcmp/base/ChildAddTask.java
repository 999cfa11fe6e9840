/*
 * A callback bound to one container that casts its argument to BaseView, adds it as a child of
 * that container and returns Unit.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.ContainerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChildAddTask implements Function1 {
    public final ContainerView owner;

    public ChildAddTask(ContainerView owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ContainerView container = this.owner;
        BaseView baseView = (BaseView) obj;
        // A null child throws here, before addChild is reached.
        Intrinsics.checkNotNullParameter(baseView, "child");
        container.addChild(baseView);
        return Unit.INSTANCE;
    }

}
