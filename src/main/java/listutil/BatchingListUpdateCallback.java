/*
 * Coalesces runs of list-update notifications into fewer calls on a wrapped ListUpdateCallback.
 * Inserts, removes and changes are held as one pending range (type, position, count, payload). A
 * new event either extends that range when it touches it, or flushes it through dispatchLastEvent
 * and starts a new one. Moves are not batched: they flush the pending range and then pass straight
 * through. Callers must call dispatchLastEvent after their last event, or the final pending range
 * is never delivered.
 */
package listutil;

import androidx.annotation.NonNull;

/**
 * A ListUpdateCallback implementation that can batch notify events.
 * 用于聚合多次的 notifyEvent，再统一 dispatch 到被包装的回调中去
 */
public class BatchingListUpdateCallback implements ListUpdateCallback {

    /**
     * Receives every flushed batch and every move, in the order they were reported.
     */
    public final ListUpdateCallback wrapped;

    static final int TYPE_NONE = 0;
    static final int TYPE_ADD = 1;
    static final int TYPE_REMOVE = 2;
    static final int TYPE_CHANGE = 3;

    /**
     * Batched event type, one of TYPE_NONE, TYPE_ADD, TYPE_REMOVE, TYPE_CHANGE
     */
    public int lastType = TYPE_NONE;
    public int lastPosition = -1;
    public int lastCount = -1;
    /**
     * Changes merge only when the new payload is the same reference (compared with !=, not
     * equals).
     */
    public Object lastPayload = null;

    public BatchingListUpdateCallback(@NonNull ListUpdateCallback callback) {
        wrapped = callback;
    }

    /**
     * Dispatches the batched event, if any, to the wrapped callback.
     */
    public void dispatchLastEvent() {
        if (lastType == TYPE_NONE) {
            return;
        }
        switch (lastType) {
            case TYPE_ADD:
                wrapped.onInserted(lastPosition, lastCount);
                break;
            case TYPE_REMOVE:
                wrapped.onRemoved(lastPosition, lastCount);
                break;
            case TYPE_CHANGE:
                wrapped.onChanged(lastPosition, lastCount, lastPayload);
                break;
        }
        // Position and count are left as they were; lastType gates any later use, so only type and
        // payload are reset.
        lastPayload = null;
        lastType = TYPE_NONE;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        dispatchLastEvent();
        wrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onInserted(int position, int count) {
        // An insert merges when it starts inside the pending block or right at its end. Example:
        // pending (5,3) covers 5..8, so insert(8,2) gives (5,5).
        if (lastType == TYPE_ADD && position >= lastPosition
                && position <= lastPosition + lastCount) {
            lastCount += count;
            lastPosition = Math.min(position, lastPosition);
            return;
        }
        dispatchLastEvent();
        lastPosition = position;
        lastCount = count;
        lastType = TYPE_ADD;
    }

    @Override
    public void onRemoved(int position, int count) {
        // A remove merges when its span [position, position+count] contains the pending start.
        // Example: pending (5,2) then remove(3,2): 5 lies in 3..5, so the batch becomes (3,4).
        if (lastType == TYPE_REMOVE && lastPosition >= position
                && lastPosition <= position + count) {
            lastCount += count;
            lastPosition = position;
            return;
        }
        dispatchLastEvent();
        lastPosition = position;
        lastCount = count;
        lastType = TYPE_REMOVE;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // take potential overlap into account by growing the range
        if (lastType == TYPE_CHANGE && !(position > lastPosition + lastCount
                || position + count < lastPosition || lastPayload != payload)) {
            // Reached when the pending change and the new one touch or overlap and share the same
            // payload; the result is their union. Example: pending (4,3) ends at 7, change (6,5)
            // ends at 11, giving position 4 and count 11-4=7.
            int previousEnd = lastPosition + lastCount;
            lastPosition = Math.min(position, lastPosition);
            lastCount = Math.max(previousEnd, position + count) - lastPosition;
            return;
        }
        dispatchLastEvent();
        lastPosition = position;
        lastCount = count;
        lastPayload = payload;
        lastType = TYPE_CHANGE;
    }

}
