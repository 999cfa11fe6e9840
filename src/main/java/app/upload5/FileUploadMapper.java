/*
 * RxJava Function that turns one map entry, a key paired with a file, into the upload stream for
 * that resource by passing the stored message, the key and the file to MessageUploader.upload.
 */
package app.upload5;

import com.kwai.imsdk.msg.KwaiMessage;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

/**
 * 文件上传
 */
public final class FileUploadMapper implements Function {

  public final MessageUploader uploader;
  public final KwaiMessage message;

  public FileUploadMapper(MessageUploader uploader, KwaiMessage message) {
    this.uploader = uploader;
    this.message = message;
  }

  @Override
  public final Object apply(Object obj) {
    MessageUploader uploader = this.uploader;
    KwaiMessage message = this.message;
    // The cast and the two casts below throw ClassCastException unless the input is a Map.Entry
    // with a String key and a File value.
    Map.Entry entry = (Map.Entry) obj;
    return uploader.upload(message, (String) entry.getKey(), (File) entry.getValue());
  }
}
