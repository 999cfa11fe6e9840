/*
 * Declares what a host offers to child views: its component, event source, layout parameters and
 * parent node, plus callbacks for binding children, dispatching events and observing the
 * component. Every callback is a Kotlin Function1 returning Unit.
 */
package app.kcmp.base;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kwai.kcmp.core.base.BaseComponent;
import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.BaseView2;
import com.kwai.kcmp.core.base.event.Event;
import com.kwai.kcmp.core.layout.LayoutInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ComponentHost<A extends BaseComponent, E extends Event> {
    <T extends BaseView<?, ?>> void bindChild(@NotNull T child, @NotNull Function1<? super PagerKey<T>, Unit> onBound);

    @NotNull
    A getComponent();

    @NotNull
    E getEventSource();

    @NotNull
    LayoutInfo getLayoutParams();

    @Nullable
    BaseView2<?, ?> getParentNode();

    @NotNull
    LayoutInfo resolveLayout(@NotNull LayoutInfo layoutInfo, @Nullable BaseView2<?, ?> baseView2);

    void addEventListener(@NotNull Function1<? super E, Unit> listener);

    /**
     * onResult is nullable, so a caller may omit the Boolean result callback; onComponent is
     * always required.
     */
    void dispatchEvent(@NotNull TimingAnimation timingAnimation, @Nullable Function1<? super Boolean, Unit> onResult, @NotNull Function1<? super BaseComponent, Unit> onComponent);

    void observeComponent(@NotNull Function1<? super A, Unit> observer);
}
