/*
 * Throwable that carries an integer error code and message for a failed upload; the related
 * message can be attached later through the chaining setter.
 */
package msg.upload;

import com.kwai.imsdk.msg.KwaiMessage;

public class UploadException extends Throwable {
  public final int mErrorCode;
  public final String mErrorMessage;
  public KwaiMessage mKwaiMsg;
  public byte[] mErrorData;

  public UploadException setKwaiMsg(KwaiMessage kwaiMsg) {
    mKwaiMsg = kwaiMsg;
    return this;
  }

  public UploadException(int errorCode, String errorMessage) {
    mErrorCode = errorCode;
    mErrorMessage = errorMessage;
  }
}
