/*
 * Function0 that returns the erase-paint button view from a DetailBottomBarComponent, looking it
 * up by id on each invoke.
 */
package valmedex.detail.component;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailBottomBarComponent;

import kotlin.jvm.functions.Function0;

public final class EraseButtonProvider implements Function0 {

    public final DetailBottomBarComponent component;

    @Override
    public final Object invoke() {
        View view;
        DetailBottomBarComponent detailBottomBarComponent = this.component;
        // When PatchProxy returns anything other than the PatchProxyResult.class marker, that
        // object is cast to View and returned without the lookup; onMethodExit is called only on
        // the lookup path.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(detailBottomBarComponent, null, DetailBottomBarComponent.class, "4");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            view = (View) applyOneRefsWithListener;
        } else {
            view = detailBottomBarComponent.findViewById(R.id.valmedex_btn_erase_paint);
            PatchProxy.onMethodExit(DetailBottomBarComponent.class, "4");
        }
        return view;
    }

    public EraseButtonProvider(DetailBottomBarComponent detailBottomBarComponent) {
        this.component = detailBottomBarComponent;
    }
}
