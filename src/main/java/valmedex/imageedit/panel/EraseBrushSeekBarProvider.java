/*
 * Hands out the brush-size SeekBar of a ValmeDexErasePaintEditComponent on each invoke, looked up
 * lazily through the component's findViewById.
 */
package valmedex.imageedit.panel;

import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class EraseBrushSeekBarProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Target of the lookup; set once by the constructor and never reassigned.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseBrushSeekBarProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "25" here is under ValmeDexErasePaintEditComponent. The same key on the partial-redraw
        // class is a separate entry.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "25");
        SeekBar bar;
        if (result != PatchProxyResult.class) {
            bar = (SeekBar) result;
        } else {
            // The cast to SeekBar throws ClassCastException if the id resolves to another view
            // type; onMethodExit runs only after the lookup succeeds.
            bar = (SeekBar) uiComponent.findViewById(R.id.sb_brush_size);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "25");
        }
        return bar;
    }
}
