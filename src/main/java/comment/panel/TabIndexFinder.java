/*
 * Strategy that maps a PanelRequest to a position in a list of tabs.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabItem;

import java.util.List;

public interface TabIndexFinder {
    int findTabIndex(List<TabItem> tabs, PanelRequest request);
}
