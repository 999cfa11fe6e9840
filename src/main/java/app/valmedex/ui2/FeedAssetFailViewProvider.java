/*
 * Supplies the asset-failure View of a DetailPageFeedItemComponent, found by
 * R.id.valmedex_feed_asset_fail on each invoke.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FeedAssetFailViewProvider implements Function0<View> {
    public final DetailPageFeedItemComponent host;

    public FeedAssetFailViewProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final View invoke() {
        ValmeDexUiComponent component = this.host;
        // If the hook returns something other than the PatchProxyResult class marker, that View is
        // returned and onMethodExit is not reached.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageFeedItemComponent.class, "50");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        // Any view type under that id is accepted, as no cast is made.
        View view = component.findViewById(R.id.valmedex_feed_asset_fail);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "50");
        return view;
    }
}
