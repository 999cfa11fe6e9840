package lazy;

/**
 * The receiver of one lazy list item's content: the item, sticky-header and interval bodies of a
 * lazy list are called on it.
 */
public interface LazyItemScope {
}
