// Stands in for the header-tab-scroll React Native library's "AppBarLayout" view manager, which no
// registry serves: it shows the children the page gives it in a plain AppBarLayout.
package com.kds.headertabscrollview.viewmanager;

import com.google.android.material.appbar.AppBarLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class AppBarViewManager extends ViewGroupManager<AppBarLayout> {

    @Override
    public String getName() {
        return "AppBarLayout";
    }

    @Override
    protected AppBarLayout createViewInstance(ThemedReactContext context) {
        return new AppBarLayout(context);
    }
}
