/*
 * Finds the mask video cover image view in the component's layout by id. If the patch proxy
 * returns something other than the PatchProxyResult.class sentinel, that value replaces the
 * lookup.
 */
package app.valmedex.videomask;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.functions.Function0;

public final class MaskCoverProvider implements Function0 {
    public final ValmeDexMaskVideoComponent component;

    public MaskCoverProvider(ValmeDexMaskVideoComponent valmeDexMaskVideoComponent) {
        this.component = valmeDexMaskVideoComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexMaskVideoComponent valmeDexMaskVideoComponent = this.component;
        // The proxy is keyed to ValmeDexMaskVideoComponent with index "16", not to this class.
        // onMethodExit runs only on the path where findViewById actually ran.
        Object apply = PatchProxy.applyOneRefsWithListener(valmeDexMaskVideoComponent, null, ValmeDexMaskVideoComponent.class, "16");
        KwaiImageView view;
        if (apply != PatchProxyResult.class) {
            view = (KwaiImageView) apply;
        } else {
            view = (KwaiImageView) valmeDexMaskVideoComponent.findViewById(R.id.valmedex_mask_video_cover);
            PatchProxy.onMethodExit(ValmeDexMaskVideoComponent.class, "16");
        }
        return view;
    }
}
