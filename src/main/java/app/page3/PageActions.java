/*
 * Pair of hooks called when a page is entered and when it is left.
 */
package app.page3;

public interface PageActions {
    void onPageEnter();

    void onPageLeave();
}
