package com.kwai.component.tabs.panel;

/**
 * The panel's layout and the ids in it of the tab strip, the view pager, the close button and
 * the stub the title is inflated into.
 */
public class TabsPanelViewProvider {
    public final int layoutRes;
    public final int tabStripId;
    public final int viewPagerId;
    public int closeViewId;
    public int titleStubId;

    public TabsPanelViewProvider(int layoutRes, int tabStripId, int viewPagerId) {
        this.layoutRes = layoutRes;
        this.tabStripId = tabStripId;
        this.viewPagerId = viewPagerId;
    }

    public void setCloseViewId(int closeViewId) {
        this.closeViewId = closeViewId;
    }

    public void setTitleStubId(int titleStubId) {
        this.titleStubId = titleStubId;
    }
}
