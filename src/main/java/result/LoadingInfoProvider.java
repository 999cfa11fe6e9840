/*
 * Puts the lookup of the page's loading-info view behind a Function0. The result is typed only as
 * View, so no narrowing cast happens on the lookup path.
 */
package result;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

/**
 * Finds the valmedex_result_loading_info view in the page on each invoke; nothing is cached here.
 */
public final class LoadingInfoProvider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "50");
        // Only the PatchProxyResult.class sentinel lets the lookup run. Any other value is cast to
        // View and returned, skipping onMethodExit.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View view = valmeDexResultPageTopInfoOnLoading.findView(R.id.valmedex_result_loading_info);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "50");
        return view;
    }

    /**
     * The page reference is fixed at construction and reused by every invoke.
     */
    public LoadingInfoProvider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
