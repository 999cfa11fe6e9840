/*
 * MessageCreator that accepts non-null conversations whose target type is 0, 4, 6 or 8, and builds
 * messages by delegating to MessageFactory.createMessage.
 */
package app.message.source;

import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.msg.KwaiMessage;
import model.IMessage;

public class DefaultMessageCreator implements MessageCreator {

    @Override
    public boolean accepts(Conversation conversation) {
        // A null conversation is rejected before getTargetType is read.
        return conversation != null && (conversation.getTargetType() == 0 || conversation.getTargetType() == 4
                || conversation.getTargetType() == 6 || conversation.getTargetType() == 8);
    }

    @Override
    public KwaiMessage createMessage(IMessage source) {
        return MessageFactory.createMessage(source);
    }
}//end DefaultMessageCreator
