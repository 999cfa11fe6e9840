/*
 * Fetches the page's tip TextView with id suffix 3_3 through Function0. A PatchProxy check keyed
 * to the page class runs before the search.
 */
package result;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

/**
 * Finds the valmedex_result_tip_text_3_3 TextView in the page on each invoke; nothing is cached here.
 */
public final class TipText33Provider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "55");
        // Any value but PatchProxyResult.class ends invoke here, cast to TextView, with no
        // onMethodExit call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // The lookup path casts too, so a view of another type under this id throws
        // ClassCastException.
        TextView view = (TextView) valmeDexResultPageTopInfoOnLoading.findView(R.id.valmedex_result_tip_text_3_3);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "55");
        return view;
    }

    public TipText33Provider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
