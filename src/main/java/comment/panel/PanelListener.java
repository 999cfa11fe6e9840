/*
 * Panel callbacks for show, hide, update, expansion and scrolling; each has an empty default, so
 * implementers override only what they need.
 */
package comment.panel;

public interface PanelListener {

    default void onShow() {
    }

    default void onHide() {
    }

    default void onPanelUpdated(boolean changeMetrics, PanelRequest request) {
    }

    default void onExpandChanged(boolean expand) {
    }

    default void onScrolled(int position, int positionOffsetPixels, int deltaYByDrag, float panelHeight, int panelExpandHeight) {
    }

}
