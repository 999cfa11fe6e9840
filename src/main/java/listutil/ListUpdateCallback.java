package listutil;

/**
 * Callback interface to capture a set of list updates.
 */
public interface ListUpdateCallback {

    /**
     * Called when {@code count} number of items are inserted at the given position.
     *
     * @param position The position of the new item.
     * @param count    The number of items that have been added.
     */
    public abstract void onInserted(final int position, final int count);

    /**
     * Called when {@code count} number of items are removed from the given position.
     *
     * @param position The position of the item which has been removed.
     * @param count    The number of items which have been removed.
     */
    public abstract void onRemoved(final int position, final int count);

    /**
     * Called when an item changes its position in the list.
     *
     * @param fromPosition The previous position of the item before the move.
     * @param toPosition   The new position of the item.
     */
    public abstract void onMoved(final int fromPosition, final int toPosition);

    /**
     * Called when {@code count} number of items are updated at the given
     * position.
     *
     * @param position The position of the item which has been updated.
     * @param count    The number of items which has changed.
     * @param payload  The payload for the changed items.
     */
    public abstract void onChanged(final int position, final int count, final Object payload);
}
