/*
 * Callback contract for start, stop and scroll events, with scroll positions.
 */
package grid;

public interface GridEventListener {
    void onStop();

    void onStart();

    void onScrolled(int lastVisibleItem,int visibleItemCount);

}
