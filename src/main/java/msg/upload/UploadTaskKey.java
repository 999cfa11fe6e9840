package msg.upload;

import com.kwai.imsdk.msg.KwaiMessage;

public class UploadTaskKey {
  @g0.a_2
  public final UploadListener listener;
  @g0.a_2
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
    // Keys match only when both the message and the listener compare equal, so one message paired
    // with two listeners gives two distinct keys.
    if (!that.msg.equals(msg) || !that.listener.equals(listener)){
      return false;
    }
    return true;
  }

  public UploadTaskKey(@g0.a_2 KwaiMessage msg, @g0.a_2 UploadListener listener) {
    this.msg = msg;
    this.listener = listener;
  }
}
