package klingevent;

import java.util.ArrayList;

/**
 * Posted on the RxBus after a work was removed from a history item on the detail page: the item's
 * adapter position, its task id, the removed index, where the page was opened from, and whether
 * the item's list is now empty.
 */
public final class WorkDeletedEvent {
    public int bindingPosition;
    public long taskId;
    public int removedIndex;
    public boolean listEmpty;
    public final ArrayList<String> sources = new ArrayList<>();

    public final void addSource(String source) {
        this.sources.add(source);
    }
}
