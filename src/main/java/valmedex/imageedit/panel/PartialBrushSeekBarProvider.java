/*
 * Hands out the brush-size SeekBar of a ValmeDexPartialRedrawEditComponent when invoked, as a
 * lazily resolved Kotlin Function0 value.
 */
package valmedex.imageedit.panel;

import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

public final class PartialBrushSeekBarProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The partial-redraw component whose layout holds the sb_brush_size SeekBar; the reference
     * never changes after construction.
     */
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialBrushSeekBarProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "37" is under ValmeDexPartialRedrawEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "37");
        SeekBar bar;
        if (result != PatchProxyResult.class) {
            bar = (SeekBar) result;
        } else {
            // A view under this id that is not a SeekBar throws ClassCastException here; a patched
            // result is cast the same way on the other branch.
            bar = (SeekBar) uiComponent.findViewById(R.id.sb_brush_size);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "37");
        }
        return bar;
    }
}
