/*
 * Supplies the debug-info View of a DetailPageFeedItemComponent, found by
 * R.id.valmedex_video_debug_info on each invoke.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class DebugInfoViewProvider implements Function0 {
    public final DetailPageFeedItemComponent host;

    public DebugInfoViewProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
        this.host = detailPageFeedItemComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.host;
        // A hook result other than the PatchProxyResult class marker must be a View and is
        // returned in place of the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageFeedItemComponent.class, "54");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        // No cast is made, so any view type under that id is returned as is.
        View view = component.findViewById(R.id.valmedex_video_debug_info);
        PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "54");
        return view;
    }
}
