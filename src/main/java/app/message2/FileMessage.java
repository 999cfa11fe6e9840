/*
 * Represents a file message with a FileContent proto in mFile and a display name in mName. The
 * string-uri constructors leave mFile null. preProcessBeforeUpload then builds it from
 * mUploadFileName using mName or the file's own name, and setUploadUri fills in the remote uri and
 * size. The Uri constructor builds mFile directly, and received messages get it through
 * handleContent.
 */
package app.message2;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import app.message.source.UploadableMessage;
import app.proto2.MessageProto;
import log.Logger2;
import com.kwai.imsdk.internal.IMManagerInternal;
import annotation.NeverNull;
import model.IMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件消息
 */
public class FileMessage extends UploadableMessage {

  public MessageProto.FileContent mFile;
  /**
   * 文件名
   */
  public String mName = "";

  @Override
  public String getUploadUri() {
    return mFile != null ? mFile.uri : null;
  }

  public String getDisplayName() {
    // Prefers the proto name once mFile exists, even when that name is empty.
    return mFile != null ? mFile.name : mName;
  }

  @Override
  public String getSummary() {
    return IMManagerInternal.getInstance(getSubBiz()).buildSummary(this);
  }

  @NeverNull
  @Override
  public List<String> getUploadKsUriList() {
    // Always exactly one entry, which is null while mFile is null.
    List<String> list = new ArrayList<>();
    list.add(getUploadUri());
    return list;
  }

  @Override
  public synchronized void preProcessBeforeUpload() {
    super.preProcessBeforeUpload();
    // Any earlier mFile is discarded; only mName carries over, and when it is empty the local
    // file's name is used, e.g. "/sdcard/a/report.pdf" gives "report.pdf".
    mFile = new MessageProto.FileContent();
    File source = new File(mUploadFileName);
    mFile.uri = Uri.fromFile(source).toString();
    mFile.name = TextUtils.isEmpty(mName) ? source.getName() : mName;
    setContentBytes(MessageNano.toByteArray(mFile));
  }


  /**
   * @param message 已经存在的消息实例
   */
  public FileMessage(IMessage message) {
    super(message);
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mFile = MessageNano.mergeFrom(new MessageProto.FileContent(), content);
    } catch (Exception e) {
      Logger2.error(e);
    }
  }

  @Override
  public synchronized void setUploadUri(String uri, long size) {
    // Ignored when the proto has not been built yet.
    if (mFile != null) {
      mFile.uri = uri;
      mFile.size = size;
      setContentBytes(MessageNano.toByteArray(mFile));
    }
  }

  public FileMessage(int conversationType, String target, String uri, String name, byte[] extra) {
    super(conversationType, target, uri, extra);

    setMsgType(6);

    // Null becomes "" so getDisplayName and preProcessBeforeUpload can test it with isEmpty.
    mName = (name == null ? "" : name);
  }

  /**
   * 文件消息
   */
  public FileMessage(int conversationType, String target, String uri, String name) {
    this(conversationType, target, uri, name, null);
  }

  /**
   * 文件消息
   */
  public FileMessage(int conversationType, String target, @NeverNull Uri uri, String name, byte[] extra) {
    this(conversationType, target, uri.toString(), name, extra);
    if (mFile == null) {
      mFile = new MessageProto.FileContent();
    }
    // An empty uri or name leaves the corresponding proto field at its default.
    if (!TextUtils.isEmpty(uri.toString())) {
      mFile.uri = uri.toString();
    }
    if (!TextUtils.isEmpty(name)) {
      mFile.name = name;
    }
    setContentBytes(MessageNano.toByteArray(mFile));
  }

  @Override
  public String getName() {
    return "imsdk_file_msg";
  }
}
