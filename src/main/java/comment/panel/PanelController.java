/*
 * Lets callers query and change a panel's visibility, expansion and selected tab, and subscribe to
 * its changes.
 */
package comment.panel;

import io.reactivex.Observable;

public interface PanelController {
    boolean isVisible();

    boolean isExpanded();

    void addListener(PanelListener listener);

    void removeListener(PanelListener listener);

    PanelRequest getRequest();

    Observable<Boolean> observeVisible();

    void dismiss();

    void expand();

    void setTabIndex(int position);

}
