/*
 * Turns a font download request into a download-manager task and passes that task's lifecycle
 * events on to one callback. start builds and submits the task with this object as its listener,
 * so the canceled, completed, started, error and progress overrides run as the manager reports
 * events.
 */
package brarelor;

import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;

import java.io.File;

import bundleapi.BrareLorCallback;
import bundleapi.FontDownloadRequest;

public class BrareLorJob extends DownloadListener {

  public BrareLorCallback callback;
  public FontDownloadRequest config;

  public BrareLorJob(FontDownloadRequest request, BrareLorCallback callback) {
    this.config = request;
    this.callback = callback;
  }

  public int start() {
    final DownloadTask.DownloadRequest downloadRequest = new DownloadTask.DownloadRequest(config.url)
            .setDestinationDir(config.destinationDir)
            .setBizInfo(":ks-kernels:framework-krn:init", "dynamic_bridge", null)
            .setAllowedNetworkTypes(3)
            .setDestinationFileName(config.fileName)
            .setRetryTimes(config.retryTimes)
            .setNeedCDNReport(true);
    downloadRequest.setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE);
    if (config.urgent) {
      downloadRequest.setTaskQosClass(0);
      downloadRequest.setPriority(1000);
    } else {
      downloadRequest.setTaskQosClass(8);
      downloadRequest.setPriority(3000);
    }
    // Returns the id the manager assigns; BundleDownloader hands it back to its caller, who can
    // pass it to pauseDownload or cancelDownload.
    return DownloadManager.getInstance().start(downloadRequest, this);
  }

  @Override
  public void canceled(DownloadTask downloadTask) {
    callback.canceled();
  }

  @Override
  public void completed(DownloadTask downloadTask) {
    // The path is rebuilt from the same directory and file name that start set on the request, so
    // the two places must change together.
    callback.completed(
            new File(config.destinationDir, config.fileName)
    );
  }

  @Override
  public void started(DownloadTask downloadTask) {
    callback.start();
  }

  @Override
  public void error(DownloadTask downloadTask, Throwable error) {
    callback.error(error);
  }

  @Override
  public void progress(DownloadTask downloadTask, long downloadedBytes, long totalBytes) {
    callback.progress(totalBytes, downloadedBytes);
  }
}
