/*
 * Default video player hooks for the album, held in AlbumConfig.videoPlayer. The maximum video
 * height is 720, createPreviewView returns null so no preview controller is created, and the
 * ready, stop and release hooks do nothing. The class and its methods are not final, so a subclass
 * can override any of them.
 */
package album2;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;

import app.media.MediaItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class VideoPlayerHelper {
    public int getMaxVideoHeight() {
        return 720;
    }

    public void onPlayerReady() {
    }

    @Nullable
    public VideoPlayerController createPreviewView(@NotNull KsAlbumVideoPlayerView playerContainer, @NotNull MediaItem media) {
        Intrinsics.checkNotNullParameter(playerContainer, "playerContainer");
        Intrinsics.checkNotNullParameter(media, "media");
        return null;
    }

    public void releasePlayer() {
    }

    public void onPlayerStop() {
    }
}
