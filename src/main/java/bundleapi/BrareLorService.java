package bundleapi;

/**
 * Downloads bundles; download returns the id that pauseDownload and cancelDownload take.
 */
public interface BrareLorService {
  int download(FontDownloadRequest request, BrareLorCallback callback);

  void pauseDownload(int downloadID);

  void cancelDownload(int downloadID);
}
