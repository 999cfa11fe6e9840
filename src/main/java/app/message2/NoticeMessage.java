/*
 * Represents a notice message backed by a ListResponse proto (mNotice) with a title and list
 * items. The IMessage constructor parses existing content bytes itself through handleContent.
 * getText and getSummary both return the proto title, while getTitle returns the superclass text.
 * setText changes the proto title only when a proto exists.
 */
package app.message2;

import com.google.protobuf.nano.MessageNano;

import log.Logger2;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.msg.KwaiMessage;
import annotation.NeverNull;
import notice.NoticeModel;
import pagelist.proto.ListProtos;
import model.IMessage;

public class NoticeMessage extends KwaiMessage {

  public ListProtos.ListResponse mNotice;

  @Override
  public String getText() {
    return getSummary();
  }

  public String getTitle() {
    return super.getText();
  }

  @NeverNull
  public NoticeModel getNotice() {
    return MessageUtils.convertReceiptData(mNotice);
  }

  @Override
  public String getSummary() {
    // Empty string when nothing has been parsed or built.
    return mNotice != null ? mNotice.title : "";
  }

  /**
   * @param message 已经存在的消息实例
   */
  public NoticeMessage(IMessage message) {
    super(message);
    if (null != message.getContentBytes()) {
      handleContent(message.getContentBytes());
    }
    // The type is set after parsing whatever type the stored message carried.
    setMsgType(200);
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mNotice = MessageNano.mergeFrom(new ListProtos.ListResponse(), content);
    } catch (Exception e) {
      Logger2.error(e);
    }
  }

  @Override
  public void setText(String text) {
    if (mNotice != null) {
      mNotice.title = text;
    }
  }

  /**
   * Leaves mNotice null, so text and summary are "" until content arrives.
   */
  public NoticeMessage(int conversationType, String target) {
    super(conversationType, target);
    setMsgType(200);
  }

  public NoticeMessage(int conversationType, String target, String title, ListProtos.ListItem[] items) {
    super(conversationType, target);

    mNotice = new ListProtos.ListResponse();
    mNotice.title = title;
    mNotice.items = items;
    setContentBytes(MessageNano.toByteArray(mNotice));

    setMsgType(200);
  }
}
