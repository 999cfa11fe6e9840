package app.preload;

import androidx.media3.exoplayer.source.preload.PreloadException;

import media.PreloadRequest;

/**
 * Receives the outcome of a preload: either the failure or the request that succeeded.
 */
public interface PreloadEventListener {

  /**
   * An error happens during executing the preload.
   *
   * @param preloadException The {@link PreloadException} describing the failure.
   */
  void onPreloadError(PreloadException preloadException);

  /**
   * The media source is preloaded successfully.
   *
   * @param preloadRequest The preloaded {@link PreloadRequest}.
   */
  void onPreloadSuccess(PreloadRequest preloadRequest);
}
