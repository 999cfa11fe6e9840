/*
 * Disposable that ties a MediaMetadataRetriever to an RxJava emitter. Disposing releases the
 * retriever and marks the object as disposed.
 */
package app.exception;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MetadataRetrieverDisposableV2 implements io.reactivex.disposables.Disposable {
  public boolean disposed;
  public final MediaMetadataRetriever retriever;
  public final io.reactivex.ObservableEmitter emitter;

  public MetadataRetrieverDisposableV2(MediaMetadataRetriever retriever, io.reactivex.ObservableEmitter emitter) {
    this.retriever = retriever;
    this.emitter = emitter;
    this.disposed = false;
  }

  @Override
  public void dispose() {
    // The flag is set before release, so isDisposed is true even if release fails. A release
    // IOException is passed to the emitter as an error.
    this.disposed = true;
    try {
      retriever.release();
    } catch (IOException e) {
      emitter.onError(e);
    }
  }

  @Override
  public boolean isDisposed() {
    return this.disposed;
  }
}
