/*
 * A Function0 that returns the "use this video" button of a MaskVideoComponent each time it is
 * invoked, as a plain View found by its id.
 */
package app.valmedex.videomask;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class UseVideoButtonProvider implements Function0 {
    public final MaskVideoComponent component;

    public UseVideoButtonProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The hook keyed "22" on MaskVideoComponent may return its own result, which is used in
        // place of the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "22");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View useVideoButton = this.component.findViewById(R.id.valmedex_btn_use_this_video);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "22");
        return useVideoButton;
    }
}
