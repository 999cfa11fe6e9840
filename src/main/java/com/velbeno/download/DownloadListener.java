package com.velbeno.download;

/**
 * Told how a download goes. Every method does nothing unless overridden; DownloadManager calls
 * them on the main thread, or on the download thread for requests with a sync callback.
 */
public abstract class DownloadListener {

  public void started(DownloadTask task) {
  }

  /** soFarBytes of totalBytes are written; totalBytes is -1 while unknown. */
  public void progress(DownloadTask task, long soFarBytes, long totalBytes) {
  }

  public void paused(DownloadTask task, long soFarBytes, long totalBytes) {
  }

  public void completed(DownloadTask task) {
  }

  public void error(DownloadTask task, Throwable error) {
  }

  public void canceled(DownloadTask task) {
  }

  /** Told of a warning about the download. */
  public void warn(DownloadTask task) {
  }

  /** A paused download goes on from soFarBytes. */
  public void resumed(DownloadTask task, long soFarBytes, long totalBytes) {
  }
}
