/*
 * Represents a forwarded bundle of messages as a ForwardContent proto holding a title and items
 * converted from the given messages by MessageUtils.toProtoMessages. The constructor serializes
 * this proto into the content bytes, and received messages parse it in handleContent. Summary and
 * title fall back to getName() while no content has been parsed.
 */
package app.message2;

import util.StringUtils2;

import com.google.protobuf.nano.MessageNano;

import app.proto2.CacheMessageProto;
import app.proto2.MessageProto;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.msg.KwaiMessage;
import model.IMessage;

import java.util.List;

public class ForwardMessage extends KwaiMessage {

  public MessageProto.ForwardContent mForwardMessageContent;

  public MessageProto.ForwardContent getForwardMessageContent() {
    return mForwardMessageContent;
  }

  public String getForwardTitle() {
    return mForwardMessageContent == null ? getName() : mForwardMessageContent.title;
  }

  @Override
  public String getSummary() {
    if (mForwardMessageContent != null) {
      // Builds the title followed by one "name:content" line per non-null item, e.g. title "Chat"
      // with one item from "A" saying "hi" gives "ChatA:hi\n"; empty content shows as "...".
      StringBuilder sb = new StringBuilder(StringUtils2.nullToEmpty(mForwardMessageContent.title));
      CacheMessageProto.ForwardItem[] items = mForwardMessageContent.items;
      // Without items the summary is only the title, or "" when the title is null.
      if (items == null) {
        return StringUtils2.nullToEmpty(mForwardMessageContent.title);
      }
      for (CacheMessageProto.ForwardItem item : items) {
        if (item == null) {
          continue;
        }
        sb.append(item.sender.name);
        sb.append(":");
        sb.append(StringUtils2.isEmpty(item.content) ? "..." : item.content);
        sb.append("\n");
      }
      return sb.toString();
    } else {
      return getName();
    }
  }

  /**
   * @param message 已经存在的消息实例
   */
  public ForwardMessage(IMessage message) {
    super(message);
  }

  @Override
  public void handleContent(byte[] content) {
    try {
      mForwardMessageContent = MessageNano.mergeFrom(new MessageProto.ForwardContent(), content);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setForwardTitle(String title) {
    mForwardMessageContent.title = title;
  }

  public ForwardMessage(int conversationType, String target, String title, List<KwaiMessage> msgList) {
    super(conversationType, target);
    setMsgType(13);
    mForwardMessageContent = new MessageProto.ForwardContent();
    mForwardMessageContent.items = MessageUtils.toProtoMessages(msgList, true);
    mForwardMessageContent.title = title;
    setContentBytes(MessageNano.toByteArray(mForwardMessageContent));
  }

  @Override
  public String getName() {
    return "imsdk_forward_msg";
  }
}
