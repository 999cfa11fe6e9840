package listutil;

/**
 * Data for a single list 'tile'.
 *
 * @param <T> Data Class
 */
public class Tile<T> {

    /**
     * List position where this tile begins; itemCount counts its items.
     */
    public int startPosition;

    public int itemCount;

    public T[] items;

    /**
     * Links tiles into a singly linked chain.
     */
    public Tile<T> next;

}
