/*
 * Value key built from a message and a listener. equals and hashCode both use the two fields, so
 * keys made from an equal message and an equal listener match in hash-based collections.
 */
package msg.upload;

import com.kwai.imsdk.msg.KwaiMessage;

public class UploadTaskKey {
  @androidx.annotation.NonNull
  public final UploadListener listener;
  @androidx.annotation.NonNull
  public final KwaiMessage msg;

  @Override
  public boolean equals(Object o){
    if (o == this) {
      return true;
    }

    if (!(o instanceof UploadTaskKey)) {
      return false;
    }
    UploadTaskKey that = (UploadTaskKey)o;
    if (!that.msg.equals(msg) || !that.listener.equals(listener)){
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a message hash of 10 and a listener hash of 3 give 31*10+3 = 313.
    return 31 * msg.hashCode() + listener.hashCode();
  }

  public UploadTaskKey(@androidx.annotation.NonNull KwaiMessage msg, @androidx.annotation.NonNull UploadListener listener) {
    this.msg = msg;
    this.listener = listener;
  }
}
