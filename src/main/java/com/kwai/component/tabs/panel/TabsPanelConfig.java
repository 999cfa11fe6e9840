package com.kwai.component.tabs.panel;

import com.kwai.kling.R;

import java.util.List;

/**
 * How a tabs panel looks and behaves: its style (which layout it uses), its tabs, whether the tab
 * strip shows, whether it can be dragged, whether a touch outside closes it or passes through,
 * and whether a mask covers the page behind.
 */
public class TabsPanelConfig {
    public enum Style {
        DEFAULT, STYLE1, STYLE2, STYLE_AI_TEXT
    }

    public Style style = Style.DEFAULT;
    public List<TabItem> tabItems;
    public boolean showTabStrip = true;
    public boolean draggable;
    public boolean cancelOnTouchOutside;
    public boolean passThroughTouch;
    public boolean showMask;
    public TabsPanelViewProvider tabsPanelViewProvider;

    public static TabsPanelViewProvider defaultViewProvider() {
        // no layout of its own: the host builds the pager in code
        TabsPanelViewProvider provider = new TabsPanelViewProvider(0,
                R.id.tabs_panel_tab_strip, R.id.tabs_panel_panel_tab_host_view_pager);
        provider.setCloseViewId(R.id.tabs_panel_close);
        provider.setTitleStubId(R.id.tabs_panel_title_layout_stub);
        return provider;
    }

    public static class Builder {
        public final TabsPanelConfig config = new TabsPanelConfig();
    }
}
