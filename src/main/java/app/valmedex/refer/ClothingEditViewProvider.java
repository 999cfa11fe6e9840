/*
 * Function0 that fetches one view from an ImageReferenceComponent by id each time it is invoked.
 * PatchProxy is asked first, and its object is returned when it is not PatchProxyResult.class.
 * Only the normal lookup path reports onMethodExit.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies the clothing edit view from the component's root by
 * R.id.valmedex_refer_type_clothing_edit.
 */
public final class ClothingEditViewProvider implements Function0 {
    /**
     * Held for the provider's lifetime, and each invoke searches this component's views afresh.
     */
    public final ImageReferenceComponent component;

    public ClothingEditViewProvider(ImageReferenceComponent imageReferenceComponent) {
        this.component = imageReferenceComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ImageReferenceComponent.class, "17");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // The returned View is not cast, so any view type under this id is accepted.
            view = uiComponent.findViewById(R.id.valmedex_refer_type_clothing_edit);
            PatchProxy.onMethodExit(ImageReferenceComponent.class, "17");
        }
        return view;
    }
}
