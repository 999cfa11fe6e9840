/*
 * Observable source that opens the video at the given path with MediaMetadataRetriever, emits one
 * frame bitmap and then completes. A missing frame becomes an error. Exceptions are logged only
 * when the log flag is nonzero and are forwarded only if the subscriber has not disposed. The
 * retriever is released on every path.
 */
package app.exception;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.startup2.LogOptFlag;
import com.velbeno.utility.Log;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;

public final class VideoFrameExtractor implements io.reactivex.ObservableOnSubscribe {
  public final String videoPath;

  public VideoFrameExtractor(String videoPath) {
    this.videoPath = videoPath;
  }

  @Override
  public final void subscribe(final ObservableEmitter emitter) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    // Registered before setDataSource, so a disposal during extraction already reaches this
    // disposable.
    emitter.setDisposable(new MetadataRetrieverDisposable(retriever, emitter));
    try {
      retriever.setDataSource(videoPath, new HashMap());
      Bitmap thumbnail = retriever.getFrameAtTime();
      if (thumbnail != null) {
        emitter.onNext(thumbnail);
        emitter.onComplete();
      } else {
        emitter.onError(new Throwable("Failed to extract video thumbnail"));
      }
    } catch (Exception e) {
      if (LogOptFlag.logOptFlag != 0) {
        Log.e("BitmapUtil", "Error getting video thumbnail", e);
      }
      if (!emitter.isDisposed()) {
        emitter.onError(e);
      }
    } finally {
      try {
        retriever.release();
      } catch (Exception e) {
        if (LogOptFlag.logOptFlag != 0) {
          Log.e("BitmapUtil", "Error releasing MediaMetadataRetriever", e);
        }
      }
    }
  }

}
