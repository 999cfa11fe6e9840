/*
 * When run, passes one message as a single-element list to the holder's valueCodec updateMessages,
 * so the call can be scheduled on another thread.
 */
package app.message.source;

import com.kwai.imsdk.internal.SeqCacheHolder;
import com.kwai.imsdk.msg.KwaiMessage;
import java.util.Collections;

public final class DeleteMessageTask implements Runnable {
    public final SeqCacheHolder holder;
    public final KwaiMessage message;

    public DeleteMessageTask(SeqCacheHolder holder, KwaiMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        this.holder.valueCodec.updateMessages(
                Collections.singletonList(this.message));
    }
}
