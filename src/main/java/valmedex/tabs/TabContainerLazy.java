/*
 * Kotlin lazy initializer that, when first asked for its value, finds the FrameLayout with id
 * fl_tab_layout_container among the component's views. ValmeDexTabLayoutComponent wraps it with
 * LazyKt.lazy, so the lookup runs once per component and the result is cached afterwards.
 */
package valmedex.tabs;

import android.widget.FrameLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/** Lazily looks up the container around the tab layout. */
public final class TabContainerLazy implements Function0 {

    public final ValmeDexTabLayoutComponent component;

    public TabContainerLazy(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public final Object invoke() {
        // A non-sentinel proxy result replaces the lookup. Id "15" shares
        // ValmeDexTabLayoutComponent's key space.
        Object result = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexTabLayoutComponent.class, "15");
        FrameLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (FrameLayout) result;
        } else {
            // The cast throws ClassCastException if that id belongs to a view that is not a
            // FrameLayout.
            layout = (FrameLayout) this.component.findViewById(R.id.fl_tab_layout_container);
            PatchProxy.onMethodExit(ValmeDexTabLayoutComponent.class, "15");
        }
        return layout;
    }
}
