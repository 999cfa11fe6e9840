/*
 * A Function0 that returns the play button of a MaskVideoComponent each time it is invoked. It
 * finds the view by its id in the component and casts it to ImageView, so that id must name an
 * ImageView.
 */
package app.valmedex.videomask;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PlayButtonProvider implements Function0 {
    public final MaskVideoComponent component;

    public PlayButtonProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A hook result other than the PatchProxyResult.class marker replaces the lookup, and
        // onMethodExit is not called on that path.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "19");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        ImageView playButton = (ImageView) this.component.findViewById(R.id.valmedex_video_edit_play_btn);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "19");
        return playButton;
    }
}
