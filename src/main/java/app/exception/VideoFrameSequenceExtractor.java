/*
 * Observable source that emits one bitmap per requested timestamp from a video, reusing a single
 * MediaMetadataRetriever. Timestamps are read as Long values, and frames are taken with the
 * closest-frame option and passed through a transformer before emission. Null frames are skipped,
 * and the loop stops early once the subscriber disposes.
 */
package app.exception;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;

public final class VideoFrameSequenceExtractor implements io.reactivex.ObservableOnSubscribe {
  public final String videoPath;
  public final List frameTimes;

  public VideoFrameSequenceExtractor(String videoPath, List frameTime) {
    this.videoPath = videoPath;
    this.frameTimes = frameTime;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    String videoPath = this.videoPath;
    List frameTimes = this.frameTimes;

    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    emitter.setDisposable(new MetadataRetrieverDisposableV2(retriever, emitter));
    try {
      retriever.setDataSource(videoPath);
      Iterator iter = frameTimes.iterator();

      while(iter.hasNext()) {
        // Each element must be a Long; any other type throws ClassCastException, which lands in
        // the catch below as an error.
        long frameTime = ((Long)iter.next()).longValue();
        if (emitter.isDisposed()) {
          break;
        }

        Bitmap thumbnail = retriever.getFrameAtTime(frameTime, 3);
        if (thumbnail != null) {
          emitter.onNext(com.velbeno.gifshow.util.BitmapTransformer.transform(thumbnail, 1));
        }
      }

      if (!emitter.isDisposed()) {
        emitter.onComplete();
      }
    } catch (Exception e) {
      emitter.onError(e);
      emitter.onComplete();
    } finally {
      try {
        retriever.release();
      } catch (Exception e) {
        emitter.onError(e);
        emitter.onComplete();
      }

    }

  }
}
