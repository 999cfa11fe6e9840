/*
 * Supplies the LinearLayout of a BottomBarComponent that holds the manipulation entries. It is
 * found by R.id.ll_manipulation_container and typed so callers need no cast.
 */
package app.valmedex.feedshare;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ManipulationContainerProvider implements Function0<LinearLayout> {
    public final BottomBarComponent $bottomBar;

    public ManipulationContainerProvider(BottomBarComponent bottomBarComponent) {
        this.$bottomBar = bottomBarComponent;
    }

    @Override
    public final LinearLayout invoke() {
        ValmeDexUiComponent component = this.$bottomBar;
        // Key "17" on BottomBarComponent lets PatchProxy return the layout. Only the
        // PatchProxyResult.class marker leads to the lookup and onMethodExit.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, BottomBarComponent.class, "17");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) component.findViewById(R.id.ll_manipulation_container);
            PatchProxy.onMethodExit(BottomBarComponent.class, "17");
        }
        return layout;
    }
}
