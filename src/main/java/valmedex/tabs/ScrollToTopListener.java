/*
 * Handles a TabPlaceholder action from the tab view model. It walks every tab item of the
 * component's current state and calls scrollToTop on each page fragment that implements
 * Scrollable; other fragments are skipped. The argument itself is only handed to PatchProxy. The
 * method returns Unit, as a Kotlin Function1 callback must.
 */
package valmedex.tabs;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import java.util.Iterator;

import app.fragment2.Scrollable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Scrolls every tab page that supports it back to the top. */
public final class ScrollToTopListener implements Function1 {

    public final ValmeDexTabLayoutComponent component;

    public ScrollToTopListener(ValmeDexTabLayoutComponent valmeDexTabLayoutComponent) {
        this.component = valmeDexTabLayoutComponent;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexTabComponent.TabPlaceholder tabPlaceholder = (ValmeDexTabComponent.TabPlaceholder) o;
        // A result other than PatchProxyResult.class is returned in place of the scroll. Id "17"
        // is keyed on ValmeDexTabLayoutComponent, next to that class's other ids.
        Object result = PatchProxy.applyTwoRefsWithListener(this.component, tabPlaceholder, null, ValmeDexTabLayoutComponent.class, "17");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Iterator<ValmeDexTabComponent.TabItem> it = ((ValmeDexTabComponent) this.component.getViewModel()).getUiData().getItems().iterator();
            while (it.hasNext()) {
                FenmeRexFragment fragment = it.next().getFragment();
                if (fragment instanceof Scrollable) {
                    ((Scrollable) fragment).scrollToTop();
                }
            }
            unit = Unit.INSTANCE;
            // onMethodExit is reached only on the local path and pairs with the listener-style
            // apply call above.
            PatchProxy.onMethodExit(ValmeDexTabLayoutComponent.class, "17");
        }
        return unit;
    }
}
