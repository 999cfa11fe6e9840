/*
 * Function0 that returns the brush size SeekBar, R.id.sb_brush_size, from a
 * ReferImageAreaComponent. A PatchProxy result other than PatchProxyResult.class is returned as
 * is. Otherwise the view is found by id and cast to SeekBar, and onMethodExit is reported before
 * returning.
 */
package app.valmedex.refer;

import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;

import kotlin.jvm.functions.Function0;

public final class BrushSizeSeekBarProvider implements Function0 {
    public final ReferImageAreaComponent component;

    public BrushSizeSeekBarProvider(ReferImageAreaComponent referImageAreaComponent) {
        this.component = referImageAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SeekBar invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ReferImageAreaComponent.class, "23");
        SeekBar seekBar;
        if (result != PatchProxyResult.class) {
            seekBar = (SeekBar) result;
        } else {
            // The cast fails with ClassCastException if this id names a view that is not a
            // SeekBar; a null passes through.
            seekBar = (SeekBar) uiComponent.findViewById(R.id.sb_brush_size);
            PatchProxy.onMethodExit(ReferImageAreaComponent.class, "23");
        }
        return seekBar;
    }
}
