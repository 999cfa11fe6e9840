package bundleapi;

/**
 * What to download and where: the file goes to destinationDir under fileName. An urgent request
 * is started ahead of the others.
 */
public class FontDownloadRequest {
  public final String url;
  public final String destinationDir;
  public final String fileName;
  public final int retryTimes;
  public final boolean urgent;

  public FontDownloadRequest(String url, String destinationDir, String fileName, int retryTimes, boolean urgent) {
    this.url = url;
    this.destinationDir = destinationDir;
    this.fileName = fileName;
    this.retryTimes = retryTimes;
    this.urgent = urgent;
  }
}
