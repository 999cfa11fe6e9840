/*
 * Supplies the brush size SeekBar of a doodle image component on demand, as a Kotlin Function0
 * whose invoke returns it. The patch proxy is asked first, and only its PatchProxyResult.class
 * sentinel leads to the findViewById lookup. That lookup runs again on every call because nothing
 * is stored.
 */
package valmedex.doodle.views;

import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class BrushSizeSeekBarSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public BrushSizeSeekBarSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "23");
        SeekBar bar;
        if (result != PatchProxyResult.class) {
            bar = (SeekBar) result;
        } else {
            // The cast throws ClassCastException if the view under this id is not a SeekBar, while
            // a null result passes through unchanged.
            bar = (SeekBar) base.findViewById(R.id.sb_brush_size);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "23");
        }
        return bar;
    }
}
