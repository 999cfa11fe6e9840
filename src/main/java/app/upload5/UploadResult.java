/*
 * Progress or completion record for one upload resource: ksUri names the resource, uploadedSize
 * counts bytes so far, and a remoteUri marks the final result.
 */
package app.upload5;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 上传结果
 */
public class UploadResult {
  /**
   * 上传表示
   */
  @NonNull
  public final String ksUri;
  /**
   * 进度
   */
  public final long uploadedSize;
  /**
   * 远程上传
   */
  @NonNull
  public final String remoteUri;

  public UploadResult(@NonNull String ksUri, long uploadedSize) {
    this(ksUri, uploadedSize, "");
  }

  public UploadResult(@NonNull String ksUri, long uploadedSize, @NonNull String remoteUri) {
    this.ksUri = ksUri;
    this.uploadedSize = uploadedSize;
    this.remoteUri = remoteUri;
  }

  /**
   * The two-argument constructor leaves remoteUri empty, so its results always report false.
   */
  public boolean hasRemoteUri() {
    return !TextUtils.isEmpty(this.remoteUri);
  }
}
