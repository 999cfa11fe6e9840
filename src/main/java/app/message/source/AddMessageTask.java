/*
 * Wraps one message in a single-element list and passes it to the holder's valueCodec addMessages
 * when run, so the add can be queued on an executor.
 */
package app.message.source;

import com.kwai.imsdk.internal.SeqCacheHolder;
import com.kwai.imsdk.msg.KwaiMessage;
import java.util.Collections;

public final class AddMessageTask implements Runnable {
    public final SeqCacheHolder holder;
    public final KwaiMessage message;

    public AddMessageTask(SeqCacheHolder holder, KwaiMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        this.holder.valueCodec.addMessages(
                Collections.singletonList(this.message));
    }
}
