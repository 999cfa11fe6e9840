/*
 * Supplies the third identity image view of the preview component, looking it up again on each
 * invocation rather than keeping it.
 */
package valmedex.omni.editor;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.functions.Function0;

public final class IdentityImageView3Provider implements Function0 {
    public final ValmeDexOmniEditPreviewComponent component;

    public IdentityImageView3Provider(ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent) {
        this.component = valmeDexOmniEditPreviewComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent = this.component;
        // A Robust hot patch may supply the view instead
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexOmniEditPreviewComponent, null, ValmeDexOmniEditPreviewComponent.class, "18");
        // Anything but the PatchProxyResult marker comes from a patch and is returned directly.
        // Otherwise the found view is cast to KwaiImageView, which throws ClassCastException if
        // the id names another view type, and the exit hook for key "18" runs.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (KwaiImageView) applyOneRefsWithListener;
        }
        KwaiImageView view = (KwaiImageView) valmeDexOmniEditPreviewComponent.findViewById(R.id.valmedex_preview_identity_3);
        PatchProxy.onMethodExit(ValmeDexOmniEditPreviewComponent.class, "18");
        return view;
    }
}
