/*
 * When invoked, supplies the FrameLayout found by id inside the preview component, or null when
 * findViewById finds none. PatchProxy is asked first, and its result is returned instead whenever
 * it is not the PatchProxyResult.class marker.
 */
package valmedex.publish2;

import android.widget.FrameLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishWorkPreviewComponent;

import kotlin.jvm.functions.Function0;

public final class RnContainerProvider implements Function0 {
    public final PublishWorkPreviewComponent item;

    public RnContainerProvider(PublishWorkPreviewComponent item) {
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = item;
        Object patchProxyResult =
                PatchProxy.applyOneRefsWithListener(component, null, PublishWorkPreviewComponent.class, "7");
        if (patchProxyResult != PatchProxyResult.class) {
            return (FrameLayout) patchProxyResult;
        }
        FrameLayout layout = (FrameLayout) component.findViewById(R.id.valmedex_publish_rn_container_view);
        // Called only on the lookup path, after the view is found; the patched path returns before
        // reaching it.
        PatchProxy.onMethodExit(PublishWorkPreviewComponent.class, "7");
        return layout;
    }
}
