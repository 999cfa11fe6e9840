/*
 * Function0 that returns a view of an ImageReferenceComponent, found by id each time it runs.
 * PatchProxy gets the first chance, and any result other than PatchProxyResult.class is returned
 * as the view. The usual path performs findViewById and then reports onMethodExit.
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
 * Lazily supplies the smart reference view, R.id.valmedex_refer_type_smart, from the component's
 * root.
 */
public final class SmartEditViewProvider implements Function0 {
    /**
     * The component searched on every invoke; this provider keeps no reference to the view itself.
     */
    public final ImageReferenceComponent component;

    public SmartEditViewProvider(ImageReferenceComponent imageReferenceComponent) {
        this.component = imageReferenceComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ImageReferenceComponent.class, "19");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = uiComponent.findViewById(R.id.valmedex_refer_type_smart);
            PatchProxy.onMethodExit(ImageReferenceComponent.class, "19");
        }
        return view;
    }
}
