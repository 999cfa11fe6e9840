package listitem;

/**
 * An item of a recycler list; its view type picks the item view that shows it.
 */
public interface ItemModel {
    int recycleViewType();

    /**
     * The item's stable id, used when the list has stable ids; -1 is none.
     */
    default long itemId() {
        return -1L;
    }

    /**
     * How many grid columns the item takes.
     */
    default int itemSpanSize() {
        return 1;
    }
}
