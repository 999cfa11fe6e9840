package app.im;

import com.kwai.imsdk.msg.ChatMessage;

import message.IMessage;

/**
 * Builds a ChatMessage from an IMessage and the given size.
 */
public interface MessageFactory {

    ChatMessage createMessage(IMessage message, int size);
}
