/*
 * Supplies the failure tip TextView of a DetailPageFeedItemComponent, looked up by
 * R.id.valmedex_work_fail_tip_text on every invoke.
 */
package app.valmedex.ui2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FailTipTextViewProvider implements Function0<TextView> {
    public final DetailPageFeedItemComponent host;

    public FailTipTextViewProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent component = this.host;
        // A hook value other than the PatchProxyResult class marker is cast to TextView and
        // returned without the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageFeedItemComponent.class, "52");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // Throws ClassCastException if that id names something other than a TextView or its
        // subclass.
        TextView view = (TextView) component.findViewById(R.id.valmedex_work_fail_tip_text);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "52");
        return view;
    }
}
