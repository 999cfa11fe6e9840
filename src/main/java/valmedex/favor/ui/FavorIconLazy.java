/*
 * Kotlin Function0 that returns the picker page's ImageView bound from iv_only_favor_icon, unless
 * a PatchProxy patch supplies the result first.
 */
package valmedex.favor.ui;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class FavorIconLazy implements kotlin.jvm.functions.Function0 {
    public final com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker;

    public FavorIconLazy(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker) {
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        Object obj = PatchProxy.applyOneRefsWithListener(this.picker, null, com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "9");
        // PatchProxyResult.class is the no-patch sentinel; any other value is the patched result.
        if (obj != PatchProxyResult.class) {
            return (ImageView) obj;
        }
        ImageView view = (ImageView) this.picker.bindView(com.kwai.valmedex.R.id.iv_only_favor_icon);
        // Closes the listener call opened above, on the unpatched path only.
        PatchProxy.onMethodExit(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "9");
        return view;
    }
}
