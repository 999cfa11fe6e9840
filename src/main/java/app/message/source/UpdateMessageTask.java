/*
 * When run, calls the holder's keyCodec updateMessage with the captured message and a true flag,
 * so the update can be queued and run later.
 */
package app.message.source;

import com.kwai.imsdk.internal.SeqCacheHolder;
import com.kwai.imsdk.msg.KwaiMessage;

public final class UpdateMessageTask implements Runnable {
    public final SeqCacheHolder holder;
    public final KwaiMessage message;

    public UpdateMessageTask(SeqCacheHolder holder, KwaiMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        this.holder.keyCodec.updateMessage(this.message, true);
    }
}
