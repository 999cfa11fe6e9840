/*
 * Page capability flags with defaults, so implementers need only supply refresh.
 */
package app.page3;

public interface PageBehavior {

    void refresh();

    default boolean isAutoPlay() {
        return false;
    }

    /**
     * Follows isCancelable by default, so overriding isCancelable alone also changes back
     * handling.
     */
    default boolean isBackHandled() {
        return isCancelable();
    }

    default boolean isCancelable() {
        return true;
    }

    default boolean isSwipeEnabled() {
        return true;
    }

    default boolean isVisibleToUser() {
        return true;
    }
}
