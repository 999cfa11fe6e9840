/*
 * Receives flushed batches and decides which items get added to one.
 */
package app.exposure;

import java.util.List;

public interface BatchCallback<T> {

    void onBatchReady(List<T> list);

    boolean shouldTrack(T t);
}
