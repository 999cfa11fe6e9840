package com.kwai.library.widget.viewpager.tabstrip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One tab: its tab info, the fragment class the adapter instantiates, and the arguments copied per
 * position in addItems.
 */
public class TabItem<T extends Fragment> {
    public PagerSlidingTabStrip.Tab tabInfo;
    public Class<T> fragmentClass;
    public Bundle arguments;

    public TabItem() {
    }

    public PagerSlidingTabStrip.Tab getTabInfo() {
        return tabInfo;
    }

    /**
     * @param tabInfo       The tab info of current tab, which is used to display the tab
     * @param fragmentClass The class for new instancing tab fragment
     * @param arguments     The arguments of the fragment
     */
    public TabItem(PagerSlidingTabStrip.Tab tabInfo, Class<T> fragmentClass, Bundle arguments) {
        this.tabInfo = tabInfo;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    /**
     * Called by the adapter for new and for reused fragments; empty by default.
     */
    public void onFragmentCreated(int index, T fragment) {

    }
}
