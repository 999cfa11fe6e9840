package bundleapi;

import java.io.File;

/**
 * Hears the events of one bundle download started through {@link BrareLorService}.
 */
public interface BrareLorCallback {
  void start();

  /** Sizes in bytes; totalBytes comes first. */
  void progress(long totalBytes, long downloadedBytes);

  /** The downloaded file, in the request's destination directory under its file name. */
  void completed(File file);

  void error(Throwable error);

  void canceled();
}
