/*
 * Callback contract that receives one Android Message through handleMessage.
 */
package app.async;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message message);
}
