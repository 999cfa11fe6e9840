/*
 * Delivers a list of protobuf nano messages, or an error code with its text.
 */
package app.im;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

public interface MessageListCallback<T> {
    <T extends MessageNano> void onMessageList(List<T> messages);
    void onError(int code, String message);
}
