/*
 * Zero-argument function that returns a feed item's right-bottom padding view, looking it up on
 * the host on each call.
 */
package valmedex;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;

import kotlin.jvm.functions.Function0;

public final class PaddingViewSupplier implements Function0 {
    public final ValmeDexFeedItemComponent host;

    public PaddingViewSupplier(ValmeDexFeedItemComponent host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent host = this.host;
        // Proxy key 40 belongs to the host class. When it supplies a view, no lookup happens and
        // no exit is reported.
        Object result = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexFeedItemComponent.class, "40");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = host.findViewById(com.kwai.valmedex.R.id.valmedex_feed_right_bottom_padding);
            PatchProxy.onMethodExit(ValmeDexFeedItemComponent.class, "40");
        }
        return view;
    }
}
