/*
 * Turns a TabLayout selection into a TabSelected intent on the tab state, carrying the tab's
 * position. Unselect and reselect events are ignored.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabItemState;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final TabItemState tabState;

    public TabSelectionListener(TabItemState state) {
        tabState = state;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, TabSelectionListener.class, "1")) return;
        // A null tab is skipped. Positions start at zero, so selecting the second tab dispatches
        // TabSelected(1).
        if (tab != null) {
            tabState.dispatchIntent(new TabItemState.TabEvent.TabSelected(tab.getPosition()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
