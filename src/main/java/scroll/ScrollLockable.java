package scroll;

/**
 * A view that can hold off scrolling for a while, such as during a touch.
 */
public interface ScrollLockable {
    boolean isScrollEnabled();
}
