// Stands in for the header-tab-scroll React Native library's "NestedScrollView" view manager, which no
// registry serves: it shows the children the page gives it in a plain NestedScrollView.
package com.kds.headertabscrollview.viewmanager;

import androidx.core.widget.NestedScrollView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class NestedScrollViewManager extends ViewGroupManager<NestedScrollView> {

    @Override
    public String getName() {
        return "NestedScrollView";
    }

    @Override
    protected NestedScrollView createViewInstance(ThemedReactContext context) {
        return new NestedScrollView(context);
    }
}
