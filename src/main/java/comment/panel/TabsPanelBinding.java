/*
 * Holds one panel's selected tab and panel host, and answers tag lookups. The "provider" tag
 * yields a new TabsPanelAccessorRegistrar on each call.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabItem;

import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagQuery;

public class TabsPanelBinding implements TagQuery {
    public TabItem selectedTab;
    public PanelController panelHost;

    public TabsPanelBinding() {
    }

    @Override
    public Object getObjectByTag(String tag) {
        // A null tag throws NullPointerException here and in getObjectsByTag.
        return tag.equals("provider") ? new TabsPanelAccessorRegistrar() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(TabsPanelBinding.class, new TabsPanelAccessorRegistrar());
        } else {
            // Any other tag still yields a one-entry map of TabsPanelBinding.class to null, never
            // an empty map.
            map.put(TabsPanelBinding.class, null);
        }

        return map;
    }
}
