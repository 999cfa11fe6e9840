/*
 * Finds the post-mask video view in the component's layout by id. If the patch proxy returns
 * something other than the PatchProxyResult.class sentinel, that value is returned instead.
 */
package app.valmedex.videomask;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import kotlin.jvm.functions.Function0;

public final class PostMaskViewProvider implements Function0 {
    public final ValmeDexMaskVideoComponent component;

    public PostMaskViewProvider(ValmeDexMaskVideoComponent valmeDexMaskVideoComponent) {
        this.component = valmeDexMaskVideoComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexMaskVideoComponent valmeDexMaskVideoComponent = this.component;
        // The proxy is keyed to ValmeDexMaskVideoComponent with index "15". The paired
        // onMethodExit call runs only when the view lookup itself ran.
        Object apply = PatchProxy.applyOneRefsWithListener(valmeDexMaskVideoComponent, null, ValmeDexMaskVideoComponent.class, "15");
        PostMaskVideoView view;
        if (apply != PatchProxyResult.class) {
            view = (PostMaskVideoView) apply;
        } else {
            view = (PostMaskVideoView) valmeDexMaskVideoComponent.findViewById(R.id.valmedex_post_mask_video_view);
            PatchProxy.onMethodExit(ValmeDexMaskVideoComponent.class, "15");
        }
        return view;
    }
}
