/*
 * Supplies the KwaiImageView of a DetailPageFeedItemComponent found by
 * R.id.valmedex_video_ai_water, repeating the lookup on every invoke.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class WaterMarkViewProvider implements Function0 {
    public final DetailPageFeedItemComponent host;

    public WaterMarkViewProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.host;
        // A hook answer other than the PatchProxyResult class marker is cast to KwaiImageView and
        // returned, skipping the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageFeedItemComponent.class, "40");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (KwaiImageView) applyOneRefsWithListener;
        }
        // The cast throws if that id names a view of another type.
        KwaiImageView view = (KwaiImageView) component.findViewById(R.id.valmedex_video_ai_water);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "40");
        return view;
    }
}
