package app.im;

import com.kwai.imsdk.msg.KwaiMessage;

import message.IMessage;

/**
 * Builds a KwaiMessage from an IMessage and the given size.
 */
public interface MessageFactory {

    KwaiMessage createMessage(IMessage message, int size);
}
