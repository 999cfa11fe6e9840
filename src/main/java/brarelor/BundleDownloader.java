/*
 * Implements the download service. Each download call wraps the request and callback in a
 * BrareLorJob and starts it, while pause and cancel act on the id that download returned.
 */
package brarelor;

import android.annotation.SuppressLint;

import com.velbeno.download.DownloadManager;

import log.KrnLog;

import bundleapi.BrareLorCallback;
import bundleapi.BrareLorService;
import bundleapi.FontDownloadRequest;

public class BundleDownloader implements BrareLorService {

  @Override
  public void pauseDownload(int downloadID) {
    DownloadManager.getInstance().pause(downloadID);
  }

  @Override
  public void cancelDownload(int downloadID) {
    DownloadManager.getInstance().cancel(downloadID);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public int download(FontDownloadRequest request, BrareLorCallback callback) {
    // Both arguments must be non-null; otherwise the call logs and returns -1 instead of a task
    // id.
    if (request == null || callback == null) {
      KrnLog.i("Bundle下载参数为空或者回调为空");
      return -1;
    }
    BrareLorJob job = new BrareLorJob(request, callback);
    return job.start();
  }
}
