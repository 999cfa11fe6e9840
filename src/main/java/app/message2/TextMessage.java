/*
 * Represents a text message backed by a TextContent proto. setContentBytes is overridden to parse
 * the bytes again, so mTextContent follows whatever content is stored, including the constructor's
 * own serialization. getSummary and getText return the proto text, or "" without a proto.
 */
package app.message2;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.utils.StringUtils;

import app.proto2.MessageProto;
import log.Logger2;
import com.kwai.imsdk.msg.KwaiMessage;
import model.IMessage;

public class TextMessage extends KwaiMessage {
  public static final long serialVersionUID = -2623293591564940554L;

  public MessageProto.TextContent mTextContent;

  @Override
  public String getSummary() {
    return getText();
  }

  @Override
  public String getText() {
    return mTextContent != null ? mTextContent.text : "";
  }

  /**
   * @param message 已经存在的消息实例
   */
  public TextMessage(IMessage message) {
    super(message);
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mTextContent = MessageProto.TextContent.parseFrom(content);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setContentBytes(byte[] bytes) {
    super.setContentBytes(bytes);
    try {
      // A parse failure is logged and keeps the previous mTextContent, although the new bytes are
      // already stored.
      mTextContent = MessageProto.TextContent.parseFrom(bytes);
    } catch (Exception e) {
      Logger2.error(e);
    }
  }

  public TextMessage(int conversationType, String target, String text) {
    this(conversationType, target, text, null);
  }

  public TextMessage(int conversationType, String target, String text, byte[] extra) {
    super(conversationType, target);
    setMsgType(16);
    setExtra(extra);
    mTextContent = new MessageProto.TextContent();
    // A null text is turned into a non-null string before serializing.
    mTextContent.text = StringUtils.getStringNotNull(text);
    // Goes through the overridden setContentBytes, which parses the bytes back into mTextContent.
    setContentBytes(MessageNano.toByteArray(mTextContent));
  }


}
