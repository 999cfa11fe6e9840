/*
 * Looks up the add button of a ValmeDexOmniEditPreviewComponent as a KwaiImageView each time
 * invoke runs, packaged as a Function0 supplier that callers can hold instead of the component.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class PreviewAddButtonProvider implements Function0<KwaiImageView> {
    public final ValmeDexOmniEditPreviewComponent component;

    public PreviewAddButtonProvider(ValmeDexOmniEditPreviewComponent valmeDexOmniEditPreviewComponent) {
        this.component = valmeDexOmniEditPreviewComponent;
    }

    @Override
    public final KwaiImageView invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexOmniEditPreviewComponent.class, "12");
        KwaiImageView view;
        // A PatchProxy result other than the PatchProxyResult.class sentinel replaces the lookup;
        // otherwise the view is found by id and the method exit is reported to PatchProxy.
        if (result != PatchProxyResult.class) {
            view = (KwaiImageView) result;
        } else {
            view = (KwaiImageView) uiComponent.findViewById(com.kwai.valmedex.R.id.omni_preview_btn_add);
            PatchProxy.onMethodExit(ValmeDexOmniEditPreviewComponent.class, "12");
        }
        return view;
    }
}
