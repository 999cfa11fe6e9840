/*
 * Function0 that gives callers the component's doodle image view, typed as
 * ValmeDexCustomDoodleImageView and found by id in a DoodleImageComponent on each call. The
 * PatchProxy result is used when it differs from PatchProxyResult.class, and then both the lookup
 * and onMethodExit are skipped.
 */
package app.valmedex.refer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the doodle image view registered as R.id.valmedex_refer_image in the component's
 * root.
 */
public final class ReferImageViewProvider implements Function0 {
    public final DoodleImageComponent component;

    public ReferImageViewProvider(DoodleImageComponent doodleImageComponent) {
        this.component = doodleImageComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ValmeDexCustomDoodleImageView invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, DoodleImageComponent.class, "7");
        ValmeDexCustomDoodleImageView view;
        if (result != PatchProxyResult.class) {
            view = (ValmeDexCustomDoodleImageView) result;
        } else {
            // Both the proxy result and the looked-up view are cast to
            // ValmeDexCustomDoodleImageView. A view of another class under this id throws
            // ClassCastException, while null passes through.
            view = (ValmeDexCustomDoodleImageView) uiComponent.findViewById(R.id.valmedex_refer_image);
            PatchProxy.onMethodExit(DoodleImageComponent.class, "7");
        }
        return view;
    }
}
