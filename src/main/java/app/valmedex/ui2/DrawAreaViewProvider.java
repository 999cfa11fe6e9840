/*
 * Supplies the click-area View of a DetailPageFeedItemComponent by finding
 * R.id.valmedex_assets_imagevideo_click_area on each invoke; nothing is cached.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class DrawAreaViewProvider implements Function0<View> {
    public final DetailPageFeedItemComponent host;

    public DrawAreaViewProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final View invoke() {
        ValmeDexUiComponent component = this.host;
        // A hook answer other than the PatchProxyResult class marker is returned as the View
        // instead, skipping the lookup and onMethodExit.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageFeedItemComponent.class, "53");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        // Returned as a plain View, so no cast can fail.
        View view = component.findViewById(R.id.valmedex_assets_imagevideo_click_area);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "53");
        return view;
    }
}
