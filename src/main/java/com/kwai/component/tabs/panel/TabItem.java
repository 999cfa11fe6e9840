package com.kwai.component.tabs.panel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One tab of a tabs panel: the fragment class the pager builds for it, that fragment's
 * arguments and the tab's title. The fragment key (the class name's hash) lets the host reuse a
 * fragment of the same class; a retained tab is kept when the panel shrinks to its retained tabs.
 */
public class TabItem {
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle arguments;
    public final String name;
    public int id;
    public String tabId;
    public boolean retained;
    // the count shown in the tab's title (comments on the comment tab)
    public int count;

    public TabItem(Class<? extends Fragment> fragmentClass, Bundle arguments, String name) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.name = name;
        this.tabId = name;
    }

    public int getId() {
        return id;
    }

    public String getTabId() {
        return tabId;
    }

    public String getName() {
        return name;
    }

    public int getFragmentKey() {
        return fragmentClass.getName().hashCode();
    }

    public boolean isRetained() {
        return retained;
    }
}
