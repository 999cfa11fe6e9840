/*
 * A Function0 that returns the play button click area of a MaskVideoComponent each time it is
 * invoked. It returns it as a plain View, so any view type under that id works.
 */
package app.valmedex.videomask;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PlayClickAreaProvider implements Function0 {
    public final MaskVideoComponent component;

    public PlayClickAreaProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The hook keyed "21" on MaskVideoComponent may return its own result, which is then used
        // instead of the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "21");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View playClickArea = this.component.findViewById(R.id.valmedex_play_btn_click_area);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "21");
        return playClickArea;
    }
}
