/*
 * Builds the download dialog's tabs from an observed TabType. NO_TEMPLATE hides the tab state. Any
 * other type adds a first tab labelled video or image and a second detail tab to the root
 * TabLayout, attaches a TabSelectionListener that feeds tab positions back to the tab state, and
 * shows the tab state.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabItemState;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent.TabType;

public final class TabTypeObserver<T> implements Observer {
    public TabTypeObserver(TabItemState tabModel, ValmeDexDownloadDialogTabLayoutComponent component) {
        tabState = tabModel;
        tabComponent = component;
    }

    public final TabItemState tabState;
    public final ValmeDexDownloadDialogTabLayoutComponent tabComponent;

    @Override
    public void onChanged(Object unused) {
        TabType type = (TabType) unused;
        if (PatchProxy.applyVoidOneRefs(type, this, TabTypeObserver.class, "1")) return;
        // A null type changes nothing, not even visibility.
        if (type == null) return;

        if (type == TabType.NO_TEMPLATE) {
            tabState.setVisible(false);
            return;
        }

        // Only VIDEO gets the video label; every other type that reaches this line gets the image
        // label.
        String imageTabLabel = type == TabType.VIDEO
                ? tabComponent.getString(R.string.asset_type_video)
                : tabComponent.getString(R.string.common_image_tab);

        View rootView = tabComponent.getRootView();
        TabLayout tabLayout = rootView instanceof TabLayout ? (TabLayout) rootView : null;

        // If the root view is not a TabLayout, no tabs or listener are added, but the tab state is
        // still made visible. Tabs and a listener are added on every non-null, non-NO_TEMPLATE
        // change, so a second such value adds two more tabs and another listener.
        if (tabLayout != null) {
            TabLayout.Tab mainTab = tabLayout.newTab();
            mainTab.setText(imageTabLabel);
            tabLayout.addTab(mainTab);

            TabLayout.Tab detailTab = tabLayout.newTab();
            detailTab.setText(tabComponent.getString(R.string.intl_detail));
            tabLayout.addTab(detailTab);

            tabLayout.addOnTabSelectedListener(new TabSelectionListener(tabState));
        }

        tabState.setVisible(true);
    }
}
