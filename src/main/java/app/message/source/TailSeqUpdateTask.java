/*
 * When run, writes a seq fixed at construction into the holder's valueCodec firstSeq field, so the
 * write can run later on another thread.
 */
package app.message.source;

import com.kwai.imsdk.internal.SeqCacheHolder;

public final class TailSeqUpdateTask implements Runnable {
    public final SeqCacheHolder holder;
    public final long seq;

    public TailSeqUpdateTask(SeqCacheHolder holder, long seq) {
        this.holder = holder;
        this.seq = seq;
    }

    @Override
    public final void run() {
        this.holder.valueCodec.firstSeq = this.seq;
    }
}
