/*
 * Function0 that returns the page's rl_grand_container RelativeLayout. It searches the page on
 * each invoke unless PatchProxy supplies a replacement result.
 */
package result;

import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

public final class GrandContainerProvider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "58");
        // The PatchProxyResult.class sentinel means no replacement. Any other value is cast to
        // RelativeLayout and returned without the onMethodExit call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (RelativeLayout) applyOneRefsWithListener;
        }
        // The cast throws ClassCastException if the view with this id is not a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) valmeDexResultPageTopInfoOnLoading.findView(R.id.rl_grand_container);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "58");
        return layout;
    }

    public GrandContainerProvider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
