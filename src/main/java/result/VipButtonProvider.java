/*
 * Function0 over the page that returns its VIP Button. It checks PatchProxy for a replacement
 * keyed to the page class before searching.
 */
package result;

import android.widget.Button;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

/**
 * Finds the valmedex_result_vip_button Button in the page on each invoke; nothing is cached here.
 */
public final class VipButtonProvider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "40");
        // A non-sentinel value is cast to Button and returned at once; onMethodExit runs only
        // after a real lookup.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Button) applyOneRefsWithListener;
        }
        // Throws ClassCastException if the view under this id is not a Button.
        Button button = (Button) valmeDexResultPageTopInfoOnLoading.findView(R.id.valmedex_result_vip_button);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "40");
        return button;
    }

    public VipButtonProvider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
