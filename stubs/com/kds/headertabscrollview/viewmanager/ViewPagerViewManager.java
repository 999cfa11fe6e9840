// Stands in for the header-tab-scroll React Native library's "ViewPager" view manager, which no
// registry serves: it shows the children the page gives it in a plain ViewPager.
package com.kds.headertabscrollview.viewmanager;

import androidx.viewpager.widget.ViewPager;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ViewPagerViewManager extends ViewGroupManager<ViewPager> {

    @Override
    public String getName() {
        return "ViewPager";
    }

    @Override
    protected ViewPager createViewInstance(ThemedReactContext context) {
        return new ViewPager(context);
    }
}
