/*
 * Supplies the PostCoverVideoView of a DetailPageUploadItemComponent on demand by finding
 * R.id.valmedex_post_cover_video_view in the component; each invoke repeats the lookup.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.functions.Function0;

public final class CoverVideoViewProvider implements Function0<PostCoverVideoView> {
    public final DetailPageUploadItemComponent host;

    public CoverVideoViewProvider(DetailPageUploadItemComponent detailPageUploadItemComponent) {
        this.host = detailPageUploadItemComponent;
    }

    @Override
    public final PostCoverVideoView invoke() {
        ValmeDexUiComponent component = this.host;
        // A result other than the PatchProxyResult class marker is cast to PostCoverVideoView and
        // returned, skipping the lookup and onMethodExit.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(component, null, DetailPageUploadItemComponent.class, "23");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (PostCoverVideoView) applyOneRefsWithListener;
        }
        // Throws ClassCastException if the id names a view of another type.
        PostCoverVideoView view = (PostCoverVideoView) component.findViewById(R.id.valmedex_post_cover_video_view);
        PatchProxy.onMethodExit(DetailPageUploadItemComponent.class, "23");
        return view;
    }
}
