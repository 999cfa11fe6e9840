/*
 * Finds a tab's position in a list by matching each tab's id against the request's index field.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabItem;

import java.util.List;

public class DefaultTabIndexFinder implements TabIndexFinder{
    @Override
    public int findTabIndex(List<TabItem> tabs, PanelRequest request) {
        return findIndexByTabId(tabs, request.index);
    }


    /**
     * Linear scan that returns the first matching position, so ids [5, 8, 8] with id 8 give 1; a
     * null list or no match gives -1.
     */
    public int findIndexByTabId(List<TabItem> tabs, int id) {
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                TabItem item = tabs.get(i);
                if (item.getId() == id) {
                    return i;
                }
            }
        }
        return -1;
    }

}
