/*
 * Turns an IMessage into a typed KwaiMessage subclass. Type codes up to 999 missing from the
 * static config's allowed set become -1, which goes to the pluggable factory and by default ends
 * as UnsupportedMsg. After construction, content bytes are parsed, the upload file name is seeded
 * and the new-status is copied from a KwaiMessage source.
 */
package app.message.source;

import androidx.annotation.NonNull;
import com.kwai.imsdk.internal.KwaiIMManagerInternal;
import com.kwai.imsdk.msg.ImageMessage;
import com.kwai.imsdk.msg.KwaiMessage;
import custommessage.GiftMessage;
import custommessage.RedPacketMessage;
import im.CustomMessageFactory;
import app.im.ImConfig;
import app.message2.AudioMessage;
import message2.CardMessage;
import app.message2.EmoticonMessage;
import app.message2.EvaluationMessage;
import app.message2.FileMessage;
import app.message2.ForwardMessage;
import message2.LocationMessage;
import app.message2.NoticeMessage;
import app.message2.ReferenceMsg;
import message2.ShareMessage;
import message2.StickerMessage;
import app.message2.TextMessage;
import app.message2.TextMsg;
import app.message2.UnsupportedMsg;
import app.message2.VideoMsg;
import model.IMessage;
import java.util.Set;

public class MessageFactory {

    /**
     * Fallback used until another factory is assigned; it wraps every type code in UnsupportedMsg
     * and never returns null.
     */
    public final static CustomMessageFactory DEFAULT_FACTORY = new CustomMessageFactory() {
        @Override
        @NonNull
        public KwaiMessage createMessage(IMessage message, int msgType) {
            return new UnsupportedMsg(message);
        }
    };

    /**
     * Mutable static hook used by the switch default for any unmatched code, including -1, so
     * replacing it changes how custom and disallowed types are built.
     */
    public static CustomMessageFactory factory = DEFAULT_FACTORY;

    public static KwaiMessage createMessage(IMessage message) {
        // Null input yields null, so callers must check the result.
        if (message == null) {
            return null;
        } else {
            int msgType = message.getMsgType();
            KwaiIMManagerInternal.getDefaultInstance();
            int checkedType = message.getMsgType();
            boolean allowed = false;
            ImConfig config = KwaiIMManagerInternal.imConfig;
            if (config != null) {
                Set<Integer> allowedTypes = config.allowedMsgTypes;
                allowed = allowedTypes != null && allowedTypes.contains(checkedType);
            }

            // types up to 999 are only created when allowed, higher types always pass
            int type;
            // Example: type 5 outside the allowed set becomes -1 and reaches the default branch,
            // while type 1000 keeps its code even without a config and also reaches the factory
            // because no case matches it.
            if (!allowed && msgType <= 999) {
                type = -1;
            } else {
                type = message.getMsgType();
            }

            KwaiMessage result;
            switch(type) {
                case 0:
                    result = new TextMsg(message);
                    break;
                case 1:
                    result = new ImageMessage(message);
                    break;
                case 3:
                    result = new AudioMessage(message);
                    break;
                case 4:
                    result = new VideoMsg(message);
                    break;
                case 5:
                    result = new EmoticonMessage(message);
                    break;
                case 6:
                    result = new FileMessage(message);
                    break;
                case 10:
                    result = new LocationMessage(message);
                    break;
                case 11:
                    result = new CardMessage(message);
                    break;
                case 12:
                    result = new ReferenceMsg(message);
                    break;
                case 13:
                    result = new ForwardMessage(message);
                    break;
                case 14:
                    result = new StickerMessage(message);
                    break;
                case 15:
                    result = new ShareMessage(message);
                    break;
                case 16:
                    result = new TextMessage(message);
                    break;
                case 200:
                    result = new NoticeMessage(message);
                    break;
                case 501:
                    result = new EvaluationMessage(message);
                    break;
                case 502:
                    result = new GiftMessage(message);
                    break;
                case 503:
                    result = new RedPacketMessage(message);
                    break;
                default:
                    // A null from a replaced factory becomes UnsupportedMsg, so result is never
                    // null below.
                    result = factory.createMessage(message, type);
                    if (result == null) {
                        result = new UnsupportedMsg(message);
                    }
            }

            // Content is parsed only when the built message carries content bytes.
            if (result.getContentBytes() != null) {
                result.handleContent(result.getContentBytes());
            }

            if (result instanceof UploadableMessage) {
                UploadableMessage msg = (UploadableMessage)result;
                // For uploadable messages, the upload uri is copied into the upload file name
                // field.
                msg.mUploadFileName = msg.getUploadUri();
            }

            if (message instanceof KwaiMessage) {
                // New-status is copied only from KwaiMessage sources, and other sources keep
                // whatever the constructor set.
                result.setNewStatus(((KwaiMessage)message).getNewStatus());
            }
            
            return result;
        }
    }
}
