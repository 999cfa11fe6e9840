package fontdownload;

import java.io.File;

import androidx.annotation.NonNull;

import bundleapi.BrareLorCallback;

/**
 * A font download's callback: hears only success, error and cancel; start and progress are ignored.
 */
public abstract class FontDownloadCallback implements BrareLorCallback {

  public abstract void onSuccess(@NonNull File file);

  public abstract void onCancel();

  @Override
  public void start() {
  }

  @Override
  public void progress(long totalBytes, long downloadedBytes) {
  }

  @Override
  public void completed(File file) {
    onSuccess(file);
  }

  @Override
  public void canceled() {
    onCancel();
  }
}
