package valmedex.tabs;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/** Lazily looks up the tab layout of the component. */
public final class TabLayoutLazy implements Function0 {

    public final ValmeDexTabLayoutComponent component;

    public TabLayoutLazy(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public final Object invoke() {
        // A result other than PatchProxyResult.class replaces the lookup. The id "13" is keyed on
        // ValmeDexTabLayoutComponent, so it must not collide with that class's other ids.
        Object result = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexTabLayoutComponent.class, "13");
        TabLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (TabLayout) result;
        } else {
            // The cast lets null through, so a layout without this id hands null to getTabLayout
            // callers.
            layout = (TabLayout) this.component.findViewById(R.id.valmedex_viewpage_tablayout);
            PatchProxy.onMethodExit(ValmeDexTabLayoutComponent.class, "13");
        }
        return layout;
    }
}
