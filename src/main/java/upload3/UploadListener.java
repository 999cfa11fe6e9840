/*
 * Upload callbacks whose defaults only log through Logger2 under the "ObiwanUploader" tag;
 * onFailure logs the message but not the code.
 */
package upload3;

public interface UploadListener {
  default void onProgress(double percent) {
    Logger2.debug("ObiwanUploader", "percent:" + percent);
  }

  default void onSuccess(String token, String key) {
    Logger2.debug("ObiwanUploader", "upload success:" + token + ", " + key);
  }

  default void onFailure(int code, String msg) {
    Logger2.debug("ObiwanUploader", "upload failed:" + msg);
  }

}
