/*
 * Show and hide callbacks that do nothing unless overridden.
 */
package pager;

public interface ShowHideListener {

    default void onHide() {}

    default void onShow() {}
}
