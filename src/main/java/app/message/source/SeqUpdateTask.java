/*
 * Stores a seq fixed at construction into the holder's keyCodec dataStore field when run, so the
 * write can be deferred.
 */
package app.message.source;

import com.kwai.imsdk.internal.SeqCacheHolder;

public final class SeqUpdateTask implements Runnable {
    public final SeqCacheHolder holder;
    public final long seq;

    public SeqUpdateTask(SeqCacheHolder holder, long seq) {
        this.holder = holder;
        this.seq = seq;
    }

    @Override
    public final void run() {
        this.holder.keyCodec.dataStore = this.seq;
    }
}
