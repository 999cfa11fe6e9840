/*
 * Supplies the pop-event ImageView of a BottomBarComponent, looked up by R.id.iv_pop_event and
 * typed as Function0<ImageView>.
 */
package app.valmedex.feedshare;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class PopEventViewProvider implements Function0<ImageView> {
    public final BottomBarComponent $bottomBar;

    public PopEventViewProvider(BottomBarComponent bottomBarComponent) {
        this.$bottomBar = bottomBarComponent;
    }

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent component = this.$bottomBar;
        // Under key "18" PatchProxy may return the view itself. The PatchProxyResult.class marker
        // means the lookup runs, and onMethodExit follows only on that path.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, BottomBarComponent.class, "18");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            view = (ImageView) component.findViewById(R.id.iv_pop_event);
            PatchProxy.onMethodExit(BottomBarComponent.class, "18");
        }
        return view;
    }
}
