package listitem;

/**
 * A list item the list can diff against the item it had before at a position.
 */
public interface DiffableItem {
    /**
     * True when other stands for the same item, so the row is kept.
     */
    boolean isSame(Object other);

    /**
     * True when other shows the same content, so the row needs no rebind.
     */
    boolean isSameContent(Object other);
}
