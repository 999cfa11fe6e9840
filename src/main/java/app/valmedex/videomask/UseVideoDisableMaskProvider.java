/*
 * A Function0 that returns the disable mask view laid over the "use this video" button of a
 * MaskVideoComponent, looked up by id on each invoke.
 */
package app.valmedex.videomask;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class UseVideoDisableMaskProvider implements Function0 {
    public final MaskVideoComponent component;

    public UseVideoDisableMaskProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A hook result other than the PatchProxyResult.class marker replaces the lookup, and
        // onMethodExit is not reached on that path.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "23");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View useVideoDisableMask = this.component.findViewById(R.id.valmedex_btn_use_this_video_disable_mask);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "23");
        return useVideoDisableMask;
    }
}
