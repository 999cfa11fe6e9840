package app.clip.sprite;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.PostMaskVideoView;

public final class VideoViewProvider implements kotlin.jvm.functions.Function0 {

    public final /* synthetic */ VideoPreviewComponent component;

    public VideoViewProvider(VideoPreviewComponent videoPreviewComponent) {
        this.component = videoPreviewComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object apply = PatchProxy.applyOneRefsWithListener(uiComponent, null, VideoPreviewComponent.class, "9");
        PostMaskVideoView postMaskVideoView;
        if (apply != PatchProxyResult.class) {
            postMaskVideoView = (PostMaskVideoView) apply;
        } else {
            // Auto replay is turned off and preview mode (the view starts its player only in it)
            // turned on only on this lookup path; a view supplied by PatchProxy keeps its own.
            postMaskVideoView = (PostMaskVideoView) uiComponent.findViewById(R.id.valmedex_post_cover_video_view);
            postMaskVideoView.setAutoReplay(false);
            postMaskVideoView.setPreviewMode(true);
            PatchProxy.onMethodExit(VideoPreviewComponent.class, "9");
        }
        return postMaskVideoView;
    }
}
