// Stands in for the header-tab-scroll React Native library's "TabLayout" view manager, which no
// registry serves: it shows the children the page gives it in a plain TabLayout.
package com.kds.headertabscrollview.viewmanager;

import com.google.android.material.tabs.TabLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class TabLayoutViewManager extends ViewGroupManager<TabLayout> {

    @Override
    public String getName() {
        return "TabLayout";
    }

    @Override
    protected TabLayout createViewInstance(ThemedReactContext context) {
        return new TabLayout(context);
    }
}
