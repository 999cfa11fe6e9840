/*
 * Models a reply that quotes an earlier message: its content bytes are a serialized
 * ReferenceContentProto. The proto pairs the quoted message (origin, a ForwardItem) with the reply
 * body (reference, a type code plus raw bytes). The two building constructors create and serialize
 * that proto. handleContent parses it back and rebuilds the typed body in mReferenceMsg, which the
 * upload methods expose when it is uploadable.
 */
package app.message2;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.utils.StringUtils;
import com.kwai.imsdk.internal.KwaiIMManagerInternal;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.msg.KwaiMessage;

import app.message.source.UploadableMessage;
import app.proto2.CacheMessageProto;
import app.proto2.MessageProto;

import account.CurrentUser;
import androidx.annotation.NonNull;
import factory.MessageFactory;
import logging.Logger;
import model.IMessage;
import upload.UploadMessageProvider;

import java.util.ArrayList;
import java.util.List;

public class ReferenceMsg extends KwaiMessage implements UploadMessageProvider {
    /**
     * Any change to this proto must be re-serialized with setContentBytes, as
     * updateReferenceMessage does. It stays null when a constructor got a null origin.
     */
    public MessageProto.ReferenceContentProto mReferenceContent;
    public KwaiMessage mReferenceMsg;

    public ReferenceMsg(IMessage msg) {
        super(msg);
    }

    /**
     * Builds a text reply whose body is a TextContent with type code 0. The origin keeps
     * originMsg's own target type, and a null originMsg returns early with no content set.
     */
    public ReferenceMsg(int targetType, String target, @NonNull KwaiMessage originMsg, String replyContent) {
        super(targetType, target);
        setMsgType(12);
        if (originMsg == null) {
            return;
        }
        mReferenceContent = new MessageProto.ReferenceContentProto();
        mReferenceContent.origin = buildOriginMessage(originMsg, originMsg.getTargetType());
        mReferenceContent.reference = buildReferenceBody(null, replyContent);
        setContentBytes(MessageNano.toByteArray(mReferenceContent));
    }

    /**
     * The parameter order differs from the other constructor: target comes before targetType. The
     * body copies msg's type and current bytes, and the origin uses this message's targetType.
     */
    public ReferenceMsg(String target, int targetType,
                 @NonNull KwaiMessage originMessage,
                 KwaiMessage msg,
                 String content) {
        super(targetType, target);
        setMsgType(12);
        // These are set before the null check, so they remain even without an origin.
        setText(content);
        setUnknownTips(content);
        if (originMessage == null) {
            return;
        }
        mReferenceContent = new MessageProto.ReferenceContentProto();
        mReferenceContent.origin = buildOriginMessage(originMessage, targetType);
        mReferenceContent.reference = buildReferenceBody(msg, null);
        setContentBytes(MessageNano.toByteArray(mReferenceContent));
        mReferenceMsg = msg;
    }

    @Deprecated
    public CacheMessageProto.ForwardItem getOriginMessage() {
        if (mReferenceContent == null) {
            return null;
        }
        return mReferenceContent.origin;
    }

    /**
     * Returns null without an origin. If factory processing throws, the error is logged and the
     * unprocessed result of MessageFactory.create is returned.
     */
    public KwaiMessage getOriginKwaiMsg() {
        KwaiMessage msg = null;
        if (mReferenceContent != null && mReferenceContent.origin != null) {
            msg = MessageFactory.create(getSubBiz(), mReferenceContent.origin, getTarget(), getTargetType());
            try {
                msg = MessageUtils.getDefaultFactory().process(msg);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return msg;
    }

    /**
     * Builds a standalone message from the body, using this message's target, sub-business, text
     * and unknown tips. Returns null when the body bytes are absent, and the unprocessed message
     * if the factory step throws.
     */
    public KwaiMessage getReferenceMessage() {
        if (mReferenceContent != null && mReferenceContent.reference != null &&
                mReferenceContent.reference.contentBytes != null) {
            KwaiMessage message = new KwaiMessage(getTargetType(), getTarget());
            message.setSubBiz(getSubBiz());
            message.setMsgType(mReferenceContent.reference.msgType);
            message.setContentBytes(mReferenceContent.reference.contentBytes);
            message.setText(getText());
            message.setUnknownTips(getUnknownTips());
            try {
                message = MessageUtils.getDefaultFactory().process(message);
            } catch (Exception e) {
                Logger.error(e);
            }
            return message;
        }
        return null;
    }

    /**
     * Requires mReferenceContent and its reference to be non-null. The whole proto is
     * re-serialized so the stored bytes include msg's new content.
     */
    public void updateReferenceMessage(KwaiMessage msg) {
        mReferenceContent.reference.contentBytes = msg.getContentBytes();
        byte[] content = MessageNano.toByteArray(mReferenceContent);
        setContentBytes(content);
    }


    @Override
    public String getSummary() {
        // A type-0 body yields its text, or an empty string when the text is empty or parsing
        // fails. Other types, or missing content, use the manager's resolveMessageKey.
        String summary = "";
        if (mReferenceContent != null
                && mReferenceContent.reference != null
                && mReferenceContent.reference.msgType == 0) {
            try {
                MessageProto.TextContent textContent = MessageProto.TextContent.parseFrom(mReferenceContent.reference.contentBytes);
                if (!TextUtils.isEmpty(textContent.text)) {
                    summary = textContent.text;
                }
            } catch (Exception e) {
                Logger.warn(e.getMessage());
            }
            return summary;

        } else {
            return KwaiIMManagerInternal.getInstance(getSubBiz()).resolveMessageKey(this);
        }
    }

    @Override
    public void beforeInsert(String traceContext) {
        if (mReferenceContent.origin == null) {
            throw new IllegalArgumentException("reference msg originMsg is null");
        }

    }

    @Override
    public void handleContent(byte[] content) {
        try {
            // On bad bytes mergeFrom throws before either assignment, so both fields keep their
            // previous values.
            mReferenceContent = MessageNano.mergeFrom(new MessageProto.ReferenceContentProto(), content);
            mReferenceMsg = getReferenceMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public List<String> getUploadKsUriList() {
        // Holds at most one entry: the body's upload URI when the body is uploadable.
        List<String> uriList = new ArrayList<>();
        UploadableMessage uploadableMessage = getUploadMessage();
        if (uploadableMessage != null) {
            uriList.add(uploadableMessage.getUploadUri());
        }
        return uriList;
    }

    @Override
    public UploadableMessage getUploadMessage() {
        if (mReferenceMsg instanceof UploadableMessage) {
            return (UploadableMessage) mReferenceMsg;
        }
        return null;
    }

    @Override
    public KwaiMessage getMessage() {
        return this;
    }

    /**
     * Without msg the body is a type-0 TextContent, the same shape getSummary parses back.
     */
    public final MessageProto.ReferenceContentProto.ReferenceBody buildReferenceBody(KwaiMessage msg, String replyContent) {
        MessageProto.ReferenceContentProto.ReferenceBody referenceBody = new MessageProto.ReferenceContentProto.ReferenceBody();
        if (msg != null) {
            referenceBody.msgType = msg.getMsgType();
            referenceBody.contentBytes = msg.getContentBytes();
        } else {
            referenceBody.msgType = 0;
            MessageProto.TextContent textContent = new MessageProto.TextContent();
            textContent.text = StringUtils.getStringNotNull(replyContent);

            referenceBody.contentBytes = MessageNano.toByteArray(textContent);
        }
        return referenceBody;
    }

    public final CacheMessageProto.ForwardItem buildOriginMessage(@NonNull KwaiMessage kwaiMessage, int targetType) {
        CacheMessageProto.ForwardItem resultMsg = MessageUtils.buildProtoMessage(kwaiMessage, targetType, true);
        // for target type 0, record the current user when the original sender is someone else
        if (targetType == 0) {
            // Example: sender uid 42 with current user id "7" sets senderId to "7", while uid 7
            // leaves it unchanged. The id must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            if (resultMsg.sender.uid != Long.parseLong(CurrentUser.getUserId())) {
                resultMsg.senderId = CurrentUser.getUserId();
            }
        }
        return resultMsg;
    }
}
