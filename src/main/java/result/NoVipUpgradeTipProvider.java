/*
 * Function0 that returns the page's upgrade-tip TextView on each invoke. It first lets PatchProxy
 * supply a replacement keyed to the page class.
 */
package result;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageTopInfoOnLoading;

import kotlin.jvm.functions.Function0;

/**
 * Unlike the other page providers, this looks the view up through findViewById2 rather than
 * findView.
 */
public final class NoVipUpgradeTipProvider implements Function0 {
    public final ValmeDexResultPageTopInfoOnLoading page;

    @Override // yi2.a_2
    public final Object invoke() {
        ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexResultPageTopInfoOnLoading, null, ValmeDexResultPageTopInfoOnLoading.class, "59");
        // On a non-sentinel result the replacement is cast to TextView and returned, and
        // onMethodExit does not run.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // The cast throws ClassCastException if the view with this id is not a TextView.
        TextView view = (TextView) valmeDexResultPageTopInfoOnLoading.findViewById2(R.id.tv_no_vip_upgrade_to_vip_tip);
        PatchProxy.onMethodExit(ValmeDexResultPageTopInfoOnLoading.class, "59");
        return view;
    }

    public NoVipUpgradeTipProvider(ValmeDexResultPageTopInfoOnLoading valmeDexResultPageTopInfoOnLoading) {
        this.page = valmeDexResultPageTopInfoOnLoading;
    }
}
