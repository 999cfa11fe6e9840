// Stands in for the header-tab-scroll React Native library's "ReboundView" view manager, which no
// registry serves: it shows the children the page gives it in a plain FrameLayout.
package com.kds.headertabscrollview.viewmanager;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ReboundViewManager extends ViewGroupManager<FrameLayout> {

    @Override
    public String getName() {
        return "ReboundView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext context) {
        return new FrameLayout(context);
    }
}
