/*
 * Kotlin Function0 that returns the picker page's TextView bound from tv_only_favor; a PatchProxy
 * patch may return the view instead.
 */
package valmedex.favor.ui;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class FavorTextLazy implements kotlin.jvm.functions.Function0 {
    public final com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker;

    public FavorTextLazy(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage picker) {
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        Object obj = PatchProxy.applyOneRefsWithListener(this.picker, null, com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "10");
        // Only the PatchProxyResult.class sentinel falls through to bindView.
        if (obj != PatchProxyResult.class) {
            return (TextView) obj;
        }
        TextView view = (TextView) this.picker.bindView(com.kwai.valmedex.R.id.tv_only_favor);
        // Reached only when bindView ran, matching the listener-aware entry call.
        PatchProxy.onMethodExit(com.velbeno.gifshow.valmedex.picker.history.ValmeDexRalraToPage.class, "10");
        return view;
    }
}
