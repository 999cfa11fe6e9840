/*
 * Video-size callback for the cover video view. It logs the reported size and play state, and when
 * resizing is on it scales the texture view so the whole video fits inside the view without
 * distortion.
 */
package app.video.quality;

import android.view.ViewGroup;

import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.exception.PostApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * Logs the video's size; with resizing on, the texture view is fitted inside the view at the
 * video's aspect ratio.
 */
public final class VideoSizeChangedAction implements Function5<IMediaPlayer, Integer, Integer, Integer, Integer, Unit> {
    public final PostCoverVideoView view;

    public VideoSizeChangedAction(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(IMediaPlayer mp, Integer width, Integer height, Integer sarNum, Integer sarDen) {
        PostApi.getInstance().log("CoverVideoView",
                "videoMeta " + width + " " + height + " " + sarNum + " " + sarDen + " " + view.playing);
        // Null sizes become 0, which fails the check below and leaves the layout unchanged.
        int videoWidth = width != null ? width.intValue() : 0;
        int videoHeight = height != null ? height.intValue() : 0;
        if (view.isOpenResizeVideo && videoWidth > 0 && videoHeight > 0 && view.getWidth() > 0 && view.getHeight() > 0) {
            // The smaller ratio bounds the fit. Example: a 1080x1920 view with a 1920x1080 video
            // gives min(0.5625, 1.778) = 0.5625, so the texture becomes 1080x608.
            float scale = Math.min(view.getWidth() / (float) videoWidth, view.getHeight() / (float) videoHeight);
            ViewGroup.LayoutParams params = view.textureView.getLayoutParams();
            params.width = Math.round(videoWidth * scale);
            params.height = Math.round(videoHeight * scale);
            view.textureView.setLayoutParams(params);
        }
        return Unit.INSTANCE;
    }
}
