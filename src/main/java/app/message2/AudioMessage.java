/*
 * Represents an audio message whose AudioContent proto is kept in mAudio and mirrored into the
 * message's content bytes. Messages created from a string uri hold type and duration in mType and
 * mDuration until preProcessBeforeUpload builds the proto from mUploadFileName. setUploadUri then
 * stores the remote uri and size and reserializes. Received messages get mAudio through
 * handleContent, after which the getters read from the proto instead of the fallback fields, while
 * the Uri constructor builds the proto at once.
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
import mime.MimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频消息体
 */
public class AudioMessage extends UploadableMessage {

  /**
   * Null until handleContent, preProcessBeforeUpload or the Uri constructor sets it; while null,
   * the getters fall back to mType and mDuration.
   */
  public MessageProto.AudioContent mAudio;

  /**
   * audio mime type
   */
  public String mType = "";
  /**
   * Starts at -1 until a creating constructor supplies a value, so -1 is what getAudioDuration
   * returns for an unparsed message without one.
   */
  public int mDuration = -1;

  @Override
  public String getUploadUri() {
    return null == mAudio ? null : mAudio.uri;
  }

  public int getAudioDuration() {
    return null == mAudio ? mDuration : mAudio.duration;
  }

  public String getAudioType() {
    return null == mAudio ? mType : mAudio.type;
  }

  @Override
  public String getSummary() {
    return IMManagerInternal.getInstance(getSubBiz()).buildSummary(this);
  }

  @NeverNull
  @Override
  public List<String> getUploadKsUriList() {
    // The list always holds exactly one entry, getUploadUri(), which is null while mAudio is null.
    final List<String> uriList = new ArrayList<>();
    uriList.add(getUploadUri());
    return uriList;
  }

  @Override
  public synchronized void preProcessBeforeUpload() {
    super.preProcessBeforeUpload();
    // Replaces any mAudio already parsed with content rebuilt from the local file, keeping its
    // duration and type. An empty type falls back to a type guessed from the file name.
    File audioSource = new File(mUploadFileName);
    // Read before mAudio is replaced; reading after the new proto is assigned would return its
    // empty defaults instead of the carried-over values.
    int duration = getAudioDuration();
    String type = getAudioType();
    mAudio = new MessageProto.AudioContent();
    mAudio.uri = Uri.fromFile(audioSource).toString();
    mAudio.duration = duration;
    mAudio.type = TextUtils.isEmpty(type) ?
            MimeUtil.getMimeType(mUploadFileName) : type;
    setContentBytes(MessageNano.toByteArray(mAudio));
  }

  /**
   * @param message 已经存在的消息实例
   */
  public AudioMessage(IMessage message) {
    super(message);
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mAudio = MessageNano.mergeFrom(new MessageProto.AudioContent(), content);
    } catch (Exception e) {
      Logger2.error(e);
    }
  }

  @Override
  public synchronized void setUploadUri(String uri, long size) {
    // Without a proto the call is ignored and the content bytes stay unchanged.
    if (mAudio != null) {
      mAudio.uri = uri;
      mAudio.size = size;
      setContentBytes(MessageNano.toByteArray(mAudio));
    }
  }

  /**
   * 音频消息
   *
   * @param type     mime-type 如:audio/aac
   * @param duration 录音时间
   */
  public AudioMessage(int conversationType, String target, String uri, String type, int duration) {
    this(conversationType, target, uri, type, duration, null);
  }

  /**
   * 音频消息
   *
   * @param type     mime-type 如:audio/aac
   * @param duration 录音时间
   */
  public AudioMessage(int conversationType, String target, String uri, String type, int duration, byte[] extra) {
    super(conversationType, target, uri, extra);
    setMsgType(3);
    this.mType = type;
    this.mDuration = duration;
  }

  public AudioMessage(int conversationType, String target, @NeverNull Uri uri, String type, int duration, byte[] extra) {
    this(conversationType, target, uri.toString(), type, duration, extra);
    // Reuses a proto if one is already present, otherwise creates one, since the delegated
    // constructor only fills mType and mDuration.
    if (mAudio == null) {
      mAudio = new MessageProto.AudioContent();
    }
    mAudio.uri = uri.toString();
    mAudio.duration = duration;
    // An empty type leaves the proto type at its default and mType as passed in.
    if (!TextUtils.isEmpty(type)) {
      mAudio.type = type;
      mType = type;
    }
    mDuration = duration;
    setContentBytes(MessageNano.toByteArray(mAudio));
  }

  @Override
  public String getName() {
    return "imsdk_audio_msg";
  }
}
