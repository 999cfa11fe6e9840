/*
 * A Function0 that returns the play button background of a MaskVideoComponent on each invoke. It
 * finds the view by its id and casts it to KwaiImageView, so the layout must use that type for
 * this id.
 */
package app.valmedex.videomask;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.functions.Function0;

public final class PlayButtonBackgroundProvider implements Function0 {
    public final MaskVideoComponent component;

    public PlayButtonBackgroundProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The hook keyed "20" on MaskVideoComponent may return its own result, which is then
        // returned without running the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "20");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (KwaiImageView) applyOneRefsWithListener;
        }
        KwaiImageView playButtonBackground = (KwaiImageView) this.component.findViewById(R.id.valmedex_video_edit_play_btn_background);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "20");
        return playButtonBackground;
    }
}
