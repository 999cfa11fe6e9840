/*
 * Supplies the LinearLayout of a BottomBarComponent that holds the creation actions, found by
 * R.id.ll_creation_action_container. It is typed Function0<LinearLayout>, so callers get the
 * layout without a cast.
 */
package app.valmedex.feedshare;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CreationActionContainerProvider implements Function0<LinearLayout> {
    public final BottomBarComponent $bottomBar;

    public CreationActionContainerProvider(BottomBarComponent bottomBarComponent) {
        this.$bottomBar = bottomBarComponent;
    }

    @Override
    public final LinearLayout invoke() {
        ValmeDexUiComponent component = this.$bottomBar;
        // A result other than the PatchProxyResult.class marker replaces the lookup, and then
        // onMethodExit is not called.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, BottomBarComponent.class, "16");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) component.findViewById(R.id.ll_creation_action_container);
            PatchProxy.onMethodExit(BottomBarComponent.class, "16");
        }
        return layout;
    }
}
