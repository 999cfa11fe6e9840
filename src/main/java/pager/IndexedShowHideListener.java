/*
 * Show and hide callbacks for an indexed page that do nothing by default.
 */
package pager;

public interface IndexedShowHideListener {

    default void onHideIndex(int i) {}

    default void onShowIndex(int i) {}
}
