/*
 * Function0 that finds the page's vip_bg_image ImageView on each invoke, with nothing cached.
 * Before the search, PatchProxy gets a chance to return a replacement.
 */
package result;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

public final class VipBgImageProvider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "57");
        // Only the PatchProxyResult.class sentinel lets the lookup run. Other values are cast to
        // ImageView and returned, skipping onMethodExit.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        ImageView view = (ImageView) valmeDexResultPageTopInfoOnLoading.findView(R.id.vip_bg_image);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "57");
        return view;
    }

    public VipBgImageProvider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
