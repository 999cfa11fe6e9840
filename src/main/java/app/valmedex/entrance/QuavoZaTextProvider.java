/*
 * Lazy lookup of the host's tv_king_kong_one TextView used as a Kotlin Function0: a patch hook may
 * supply the view, otherwise it is found by id and the method-exit hook is called. Nothing is
 * cached.
 */
package app.valmedex.entrance;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

public final class QuavoZaTextProvider implements Function0 {
    public final ValmeDexHomeTwoEntrance host;

    public final Object invoke() {
        ValmeDexHomeTwoEntrance component = this.host;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexHomeTwoEntrance.class, "14");
        // A result other than the sentinel is returned as the view, and onMethodExit is skipped on
        // that path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // The cast throws ClassCastException if the id resolves to a view that is not a TextView.
        TextView textView = (TextView) component.findViewById(R.id.tv_king_kong_one);
        PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "14");
        return textView;
    }

    public QuavoZaTextProvider(ValmeDexHomeTwoEntrance valmeDexHomeTwoEntrance) {
        this.host = valmeDexHomeTwoEntrance;
    }
}
