/*
 * Function0 that looks up the brush indicator view, R.id.v_brush_indicate, in a
 * DoodleImageComponent. A PatchProxy call runs first. If it returns anything other than
 * PatchProxyResult.class, that object is returned instead, and both the lookup and onMethodExit
 * are skipped.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class BrushIndicatorViewProvider implements Function0 {
    /**
     * The component whose views are searched on every invoke; the view is never cached.
     */
    public final DoodleImageComponent component;

    public BrushIndicatorViewProvider(DoodleImageComponent doodleImageComponent) {
        this.component = doodleImageComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, DoodleImageComponent.class, "8");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = uiComponent.findViewById(R.id.v_brush_indicate);
            PatchProxy.onMethodExit(DoodleImageComponent.class, "8");
        }
        return view;
    }
}
