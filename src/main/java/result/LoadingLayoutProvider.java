/*
 * Function0 that yields the page's loading LinearLayout each time it is invoked. It first checks
 * PatchProxy for a replacement value keyed to the page class.
 */
package result;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

/**
 * Finds the valmedex_result_page_loading LinearLayout in the page on each invoke. The cast fails on
 * another layout type.
 */
public final class LoadingLayoutProvider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "51");
        // The sentinel PatchProxyResult.class means carry on with the lookup. A replacement value
        // is cast to LinearLayout and returned directly, and onMethodExit is not called on that
        // path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        LinearLayout layout = (LinearLayout) valmeDexResultPageTopInfoOnLoading.findView(R.id.valmedex_result_page_loading);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "51");
        return layout;
    }

    /**
     * Stores the page whose views are searched.
     */
    public LoadingLayoutProvider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
