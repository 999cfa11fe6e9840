/*
 * Sends video preview calls either to a KpMidPlayerController or to an optional delegate helper
 * held in editorPlayer. onPlayerReady sets useKpMidPlayer from a switch and from whether a
 * delegate exists. releasePlayer, onPlayerStop and createPreviewView then read that flag and
 * forward to the delegate only when the flag is false. getMaxVideoHeight reads the preview size
 * limit from stored preferences.
 */
package album.wrapper.config;

import android.content.SharedPreferences;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.VideoPlayerHelper;

import app.media.MediaItem;

import logging.LoggerProvider;

import midplayer.KpMidPlayerController;

import prefs.PrefsJsonHelper;

import preview.PreviewConfig;

import switches.AlbumSettings;
import switches.SwitchConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumVideoPlayerProxy extends VideoPlayerHelper {
    /**
     * The constructor sets this to true and only onPlayerReady changes it, so before that call
     * every method takes the mid-player path.
     */
    public boolean useKpMidPlayer;
    @Nullable
    public VideoPlayerHelper editorPlayer;
    @NotNull
    public final String tag = "KwaiVideoPlayerListener";

    @Override
    public int getMaxVideoHeight() {
        SharedPreferences preferences = PrefsJsonHelper.get("DefaultPreferenceHelper");
        String config = preferences.getString("preview_config", "");
        PreviewConfig previewConfig;
        // A missing or empty "preview_config" string falls back to a default PreviewConfig;
        // otherwise the stored JSON is deserialized on every call.
        if (config == null || config.isEmpty()) {
            previewConfig = new PreviewConfig();
        } else {
            Object obj = PrefsJsonHelper.deserialize(config, PreviewConfig.class);
            Intrinsics.checkNotNullExpressionValue(obj, "deserialize(...)");
            previewConfig = (PreviewConfig) obj;
        }
        return previewConfig.mPreviewShortSideLimitation;
    }

    @Override
    public void onPlayerReady() {
        Map<String, String> config = AlbumSettings.settings;
        boolean isTestSwitchEnabled = SwitchConfig.getBoolean("KEY_ALBUM_PREVIEW_USE_KP_MID_PLAYER", false);
        // Example: switch off with a delegate set gives false, so calls go to the delegate; switch
        // on, or no delegate, gives true.
        useKpMidPlayer = isTestSwitchEnabled || editorPlayer == null;
        LoggerProvider.getLogger().log(tag, "useKPMidPlayer=" + useKpMidPlayer + ", isTestSwitchEnabled=" + isTestSwitchEnabled + ", norsaTraVideoPlayer=" + editorPlayer);
        // The delegate gets onPlayerReady only when it will own playback.
        if (!useKpMidPlayer) {
            VideoPlayerHelper videoPlayerHelper = editorPlayer;
            if (videoPlayerHelper != null) {
                videoPlayerHelper.onPlayerReady();
            }
        }
    }

    public AlbumVideoPlayerProxy() {
        useKpMidPlayer = true;
    }

    @Override
    public void releasePlayer() {
        // On the mid-player path this is a no-op; only a delegate that owns playback is released,
        // and stopping follows the same rule.
        if (!useKpMidPlayer) {
            VideoPlayerHelper videoPlayerHelper = editorPlayer;
            if (videoPlayerHelper != null) {
                videoPlayerHelper.releasePlayer();
            }
        }
    }

    @Override
    public void onPlayerStop() {
        if (!useKpMidPlayer) {
            VideoPlayerHelper videoPlayerHelper = editorPlayer;
            if (videoPlayerHelper != null) {
                videoPlayerHelper.onPlayerStop();
            }
        }
    }

    @Override
    @Nullable
    public VideoPlayerController createPreviewView(@NotNull KsAlbumVideoPlayerView playerContainer, @NotNull MediaItem media) {
        Intrinsics.checkNotNullParameter(playerContainer, "playerContainer");
        Intrinsics.checkNotNullParameter(media, "media");
        if (useKpMidPlayer) {
            // Builds a new controller around the container on each call; media is not used on this
            // path.
            return new KpMidPlayerController(playerContainer);
        }
        VideoPlayerHelper player = editorPlayer;
        // Returns null when the flag is false but no delegate is set at the time of the call.
        return player != null ? player.createPreviewView(playerContainer, media) : null;
    }
}
