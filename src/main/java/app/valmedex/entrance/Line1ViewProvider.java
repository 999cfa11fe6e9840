/*
 * Lazy row lookup used as a Kotlin Function0: invoke lets a patch hook supply the layout first and
 * otherwise searches the host by id.
 */
package app.valmedex.entrance;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBigQuavoZa;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host's row view with id valmedex_entrance_line1.
 */
public final class Line1ViewProvider implements Function0 {
    /**
     * Component whose view tree is searched on every invoke; the result is not cached here.
     */
    public final ValmeDexHomeBigQuavoZa host;

    public final Object invoke() {
        ValmeDexHomeBigQuavoZa component = this.host;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexHomeBigQuavoZa.class, "9");
        // A result other than the sentinel is returned directly as the layout, and onMethodExit is
        // skipped on that path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // The cast throws ClassCastException if the id resolves to a view that is not a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout) component.findViewById(R.id.valmedex_entrance_line1);
        PatchProxy.onMethodExit(ValmeDexHomeBigQuavoZa.class, "9");
        return linearLayout;
    }

    public Line1ViewProvider(ValmeDexHomeBigQuavoZa valmeDexHomeBigQuavoZa) {
        this.host = valmeDexHomeBigQuavoZa;
    }
}
