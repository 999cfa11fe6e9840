/*
 * Plain text message whose content bytes are a serialized TextContent with type code 0. getText
 * and the summary read the parsed mTextContent and fall back to an empty string when nothing has
 * been parsed.
 */
package app.message2;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.utils.StringUtils;
import com.kwai.imsdk.msg.KwaiMessage;

import app.proto2.MessageProto;

import model.IMessage;

public class TextMsg extends KwaiMessage {
    public static final long serialVersionUID = -4972703869671537669L;
    public MessageProto.TextContent mTextContent;

    public TextMsg(IMessage msg) {
        super(msg);
    }

    public TextMsg(int category, String targetId, String text) {
        this(category, targetId, text, null);
    }

    public TextMsg(int category, String targetId, String text, byte[] extra) {
        super(category, targetId);
        setMsgType(0);
        setExtra(extra);
        mTextContent = new MessageProto.TextContent();
        mTextContent.text = StringUtils.getStringNotNull(text);
        setContentBytes(MessageNano.toByteArray(mTextContent));
    }

    @Override
    public String getSummary() {
        return getText();
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // parseFrom throws before the assignment, so bad bytes leave the previous content in
            // place.
            mTextContent = MessageProto.TextContent.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getText() {
        return mTextContent != null ? mTextContent.text : "";
    }
}
