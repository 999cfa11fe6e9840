/*
 * Abstract receiver for message batches; count starts at 0 or at the constructor's value, and
 * subclasses implement handleMessages.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

public abstract class MessageBatchHandler {
    public int count = 0;

    public MessageBatchHandler() {
    }

    public MessageBatchHandler(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public abstract void handleMessages(int i, @androidx.annotation.NonNull List<KwaiMessage> list);
}
