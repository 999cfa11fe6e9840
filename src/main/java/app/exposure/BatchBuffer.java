/*
 * Buffers items in a pending list until flush hands a copy to the callback and empties the list.
 * flush holds the list's monitor while copying and clearing, and an empty list does nothing.
 */
package app.exposure;

import util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchBuffer<T> {
    public final BatchCallback<T> callback;
    public final List<T> pending;

    public void flush() {
        synchronized (this.pending) {
            if (!CollectionUtils.isEmpty(this.pending)) {
                BatchCallback<T> batchCallback = this.callback;
                if (batchCallback != null) {
                    // A copy is passed so the callback keeps the items after the clear below; with
                    // no callback the items are still cleared.
                    batchCallback.onBatchReady(new ArrayList(this.pending));
                }
                this.pending.clear();
            }
        }
    }

    public BatchBuffer(BatchCallback<T> batchCallback) {
        this.callback = batchCallback;
        this.pending = new ArrayList();
    }
}
