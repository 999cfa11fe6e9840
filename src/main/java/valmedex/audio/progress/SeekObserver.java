/*
 * Observes a seek position and, for video items only, moves both the video view and the player
 * helper's media player there. If the helper has a pending start, it starts playback after the
 * seek and clears the flag. When the helper has no media player, only an error is logged.
 */
package valmedex.audio.progress;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoItemComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import logging.AppLogger;

import player.PlayerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SeekObserver<T> implements Observer {
  public final ValmeDexImageVideoItemComponent component;

  public SeekObserver(ValmeDexImageVideoItemComponent component) {
    this.component = component;
  }

  @Override
  public void onChanged(Object obj) {
    Long positionMs = (Long) obj;
    // Because of short-circuit evaluation, isVideo() is called only when the patch did not handle
    // the call.
    if (!PatchProxy.applyVoidOneRefs(positionMs, this, SeekObserver.class, "1")
        && component.isVideo()) {
      PostCoverVideoView videoView = component.videoView;
      if (videoView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("videoView");
        videoView = null;
      }
      // A null position throws here, after the view lookup but before any seek.
      Intrinsics.checkNotNull(positionMs);
      videoView.seekTo(positionMs.longValue());

      PlayerHelper player = component.playerHelper;
      long position = positionMs;
      // mediaPlayer is read again and null-checked at each use below, not cached from this test.
      if (player.mediaPlayer != null) {
        AppLogger.INSTANCE.info(player.tag, "seekTo " + position);
        IMediaPlayerApi mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
          mediaPlayer.seekTo(position);
        }
        // a start requested before the seek is carried out now
        if (player.startAfterSeek) {
          IMediaPlayerApi startPlayer = player.mediaPlayer;
          if (startPlayer != null) {
            startPlayer.start();
          }
          // The flag is cleared even if the player was gone at start time, so a later seek will
          // not start playback.
          player.startAfterSeek = false;
        }
      } else {
        AppLogger.INSTANCE.error(player.tag, "cann't seekTo because player is null", null);
      }
    }
  }
}
