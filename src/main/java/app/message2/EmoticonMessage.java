/*
 * Represents an emoticon message backed by an EmoticonContent proto in mEmoticon. The creating
 * constructor copies an EmoticonInfo into the proto, turning empty strings into "" and converting
 * each part, then serializes it into the content bytes. Received messages fill mEmoticon through
 * handleContent. mImageDownLoadStatus is read and written only through its accessors and is not
 * part of the serialized content.
 */
package app.message2;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import app.proto2.MessageProto;
import com.kwai.imsdk.internal.IMManagerInternal;
import com.kwai.imsdk.msg.KwaiMessage;
import emoticon.EmoticonInfo;
import model.IMessage;

/**
 * 表情消息
 */
public class EmoticonMessage extends KwaiMessage {
  public MessageProto.EmoticonContent mEmoticon;
  public int mImageDownLoadStatus;

  /**
   * 获取图片下载状态
   */
  public int getImageDownLoadStatus() {
    return mImageDownLoadStatus;
  }

  public MessageProto.EmoticonContent getmEmoticon() {
    return mEmoticon;
  }

  @Override
  public String getSummary() {
    // A named emoticon summarizes as its name in brackets, e.g. name "smile" gives "[smile]"; an
    // empty name falls back to the summary built by the manager for the message's sub-business.
    return TextUtils.isEmpty(mEmoticon.name)
            ? IMManagerInternal.getInstance(getSubBiz()).buildSummary(this)
            : ("[" + mEmoticon.name + "]");
  }

  /**
   * @param message 已经存在的消息实例
   */
  public EmoticonMessage(IMessage message) {
    super(message);
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mEmoticon = MessageNano.mergeFrom(new MessageProto.EmoticonContent(), content);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setImageDownLoadStatus(int imageDownLoadStatus) {
    mImageDownLoadStatus = imageDownLoadStatus;
  }

  public EmoticonMessage(int conversationType, String target, EmoticonInfo emoticonInfo) {
    super(conversationType, target);

    mEmoticon = new MessageProto.EmoticonContent();
    mEmoticon.packageId = emoticonInfo.packageId;
    mEmoticon.id = TextUtils.isEmpty(emoticonInfo.id) ? "" : emoticonInfo.id;
    mEmoticon.height = emoticonInfo.height;
    mEmoticon.width = emoticonInfo.width;
    mEmoticon.url = TextUtils.isEmpty(emoticonInfo.url) ? "" : emoticonInfo.url;
    mEmoticon.name = TextUtils.isEmpty(emoticonInfo.name) ? "" : emoticonInfo.name;
    mEmoticon.type = emoticonInfo.type;

    // Parts are copied index by index, so the proto array keeps the length and order of
    // emoticonInfo.parts; a null or empty array leaves parts null.
    if (emoticonInfo.parts != null && emoticonInfo.parts.length != 0) {
      MessageProto.EmoticonContent.EmoticonPart[] parts = new MessageProto.EmoticonContent.EmoticonPart[emoticonInfo.parts.length];
      for (int i = 0; i < emoticonInfo.parts.length; i++) {
        EmoticonInfo.EmoticonPartInfo part = emoticonInfo.parts[i];
        MessageProto.EmoticonContent.EmoticonPart emoticonPart = new MessageProto.EmoticonContent.EmoticonPart();
        emoticonPart.text = TextUtils.isEmpty(part.text) ? "" : part.text;
        emoticonPart.index = part.index;
        parts[i] = emoticonPart;
      }
      mEmoticon.parts = parts;
    } else {
      mEmoticon.parts = null;
    }

    // Serialized only after every field and part is set so the content bytes carry the complete
    // emoticon.
    setContentBytes(MessageNano.toByteArray(mEmoticon));
    setMsgType(5);
  }

  @Override
  public String getName() {
    return "imsdk_emotion_msg";
  }
}
