/*
 * Kotlin Function1 callback that animates the home tab's app bar closed when a TabEvent has
 * collapse set, and returns Unit.
 */
package hometab;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;

import homeutil.TabEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabEventFunction implements Function1 {
    public final ValmeDexHomeTabPage fragment;

    public TabEventFunction(ValmeDexHomeTabPage tabPage) {
        this.fragment = tabPage;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexHomeTabPage tabPage = this.fragment;
        TabEvent event = (TabEvent) obj;
        // Any result other than the PatchProxyResult class marker is returned as is, and the body
        // is not run.
        Object patchResult = PatchProxy.applyTwoRefsWithListener(tabPage, event, null, ValmeDexHomeTabPage.class, "8");
        Unit result;
        if (patchResult != PatchProxyResult.class) {
            result = (Unit) patchResult;
        } else {
            // Events without collapse change nothing and still return Unit.
            if (event.collapse) {
                tabPage.fragment.getAppBarLayout().animateCollapse();
            }
            result = Unit.INSTANCE;
            // onMethodExit is called only on the path that ran the body.
            PatchProxy.onMethodExit(ValmeDexHomeTabPage.class, "8");
        }
        return result;
    }
}
