/*
 * Supplies the owner component's loading tip TextView by looking it up by id in the owner's views
 * on every invoke. A PatchProxy result keyed on DetailPageFeedItemComponent "49" is returned
 * instead when it is not the sentinel. onMethodExit runs only on the lookup path.
 */
package app.valmedex.ui2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.valmedex.component.FenmeRex;

import kotlin.jvm.functions.Function0;

public final class LoadingTipViewSupplier implements Function0<TextView> {
    public final DetailPageFeedItemComponent component;

    public LoadingTipViewSupplier(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.component = detailPageFeedItemComponent;
    }

    @Override
    public final TextView invoke() {
        DetailPageFeedItemComponent owner = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(owner, null, DetailPageFeedItemComponent.class, "49");
        TextView loadingTipView;
        if (result != PatchProxyResult.class) {
            loadingTipView = (TextView) result;
        } else {
            // If the id is not in the current view tree the lookup yields null, and that null is
            // returned.
            loadingTipView = (TextView) owner.findViewById(R.id.valmedex_work_loading_tip_text);
            PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "49");
        }
        return loadingTipView;
    }
}
