/*
 * Resolves the clothing reference-type view from the image reference component's layout each time
 * it is invoked, for callers that take a no-argument function returning a View.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;

import kotlin.jvm.functions.Function0;

public final class ClothingTypeViewProvider implements Function0 {
    public final ImageReferenceComponent component;

    public ClothingTypeViewProvider(ImageReferenceComponent component) {
        this.component = component;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        // PatchProxy may supply the view instead; any result other than the PatchProxyResult.class
        // sentinel is returned as is, and the lookup below is skipped.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, ImageReferenceComponent.class, "22");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = component.findViewById(R.id.valmedex_refer_type_clothing);
            PatchProxy.onMethodExit(ImageReferenceComponent.class, "22");
        }
        return view;
    }
}
