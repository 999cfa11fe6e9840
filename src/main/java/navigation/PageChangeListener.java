package navigation;

/**
 * Told of each page change: the page, the kind of change and its extra value.
 */
public interface PageChangeListener {
    void onPageChanged(String page, int type, String extra);
}
