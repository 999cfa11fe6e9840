/*
 * Lazy lookup of the host's iv_king_kong_one ImageView used as a Kotlin Function0: a patch hook
 * may supply the view, otherwise it is found by id and the method-exit hook is called. Nothing is
 * cached.
 */
package app.valmedex.entrance;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

public final class QuavoZaImageProvider implements Function0 {
    public final ValmeDexHomeTwoEntrance host;

    public final Object invoke() {
        ValmeDexHomeTwoEntrance component = this.host;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, ValmeDexHomeTwoEntrance.class, "13");
        // A result other than the sentinel is returned as the view, and onMethodExit is skipped on
        // that path.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        // The cast throws ClassCastException if the id resolves to a view that is not an
        // ImageView.
        ImageView imageView = (ImageView) component.findViewById(R.id.iv_king_kong_one);
        PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "13");
        return imageView;
    }

    public QuavoZaImageProvider(ValmeDexHomeTwoEntrance valmeDexHomeTwoEntrance) {
        this.host = valmeDexHomeTwoEntrance;
    }
}
