// Stands in for the header-tab-scroll React Native library's "LinearLayout" view manager, which no
// registry serves: it shows the children the page gives it in a plain LinearLayout.
package com.kds.headertabscrollview.viewmanager;

import android.widget.LinearLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class LinearLayoutViewManager extends ViewGroupManager<LinearLayout> {

    @Override
    public String getName() {
        return "LinearLayout";
    }

    @Override
    protected LinearLayout createViewInstance(ThemedReactContext context) {
        return new LinearLayout(context);
    }
}
