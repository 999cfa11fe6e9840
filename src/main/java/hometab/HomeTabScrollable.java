package hometab;

/**
 * A home page whose list can go back to the top and tell how far it is scrolled.
 */
public interface HomeTabScrollable {
    boolean handleScrollToTop();

    int getScrollOffset();
}
