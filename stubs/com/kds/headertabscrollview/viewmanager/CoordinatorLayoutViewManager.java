// Stands in for the header-tab-scroll React Native library's "CoordinatorLayout" view manager, which no
// registry serves: it shows the children the page gives it in a plain CoordinatorLayout.
package com.kds.headertabscrollview.viewmanager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class CoordinatorLayoutViewManager extends ViewGroupManager<CoordinatorLayout> {

    @Override
    public String getName() {
        return "CoordinatorLayout";
    }

    @Override
    protected CoordinatorLayout createViewInstance(ThemedReactContext context) {
        return new CoordinatorLayout(context);
    }
}
