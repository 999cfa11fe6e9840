/*
 * Base for views that never appear in layout themselves, so collectors put their render children
 * in their place.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.BaseView2;
import com.kwai.kcmp.core.base.VirtualViewKt;
import com.kwai.kcmp.core.base.event.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class KRViewBase<A extends FlexContainer, E extends Event> extends BaseView2<A, E> {
    @Nullable
    public final BaseView2<?, ?> findParentView() {
        BaseView2 parent = getParentView();
        while (parent != null && VirtualViewKt.isVirtualView(parent)) {
            parent = parent != null ? parent.getParentView() : null;
        }
        return !(parent instanceof BaseView2) ? null : parent;
    }

    @Override
    @NotNull
    public String getViewName() {
        return "KRView";
    }

    @Override
    public boolean isVisibleInLayout() {
        return false;
    }
}
