package com.kwai.component.tabs.panel;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kwai.component.tabs.panel.widget.TabsPanelNestedParentRelativeLayout;
import com.kwai.component.tabs.panel.widget.TabsPanelSafeViewPager;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import comment.panel.PanelCloseClickListener;
import comment.panel.PanelInflateListener;
import comment.panel.TabsPanelPagerAdapter;
import io.reactivex.subjects.PublishSubject;

/**
 * The fragment inside a tabs panel: a pager of the tabs' fragments, under a tab strip when the
 * config shows one, with a close button and a title stub from the config's view provider.
 * tabItems are the tabs the pager shows; allTabs all of the panel's tabs, retainedTabItems those
 * kept when the panel shrinks to its retained tabs.
 */
public class TabsPanelHostFragment extends BaseFragment {
    public TabsPanelConfig config;
    public List<TabItem> tabItems = new ArrayList<>();
    public List<TabItem> allTabs = new ArrayList<>();
    public List<TabItem> retainedTabItems = new ArrayList<>();
    // the tab that showed before the tab list was swapped
    public TabItem selectedTab;
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public PagerAdapter pagerAdapter;
    public PanelEvents.Listener panelEventListener;
    public final PublishSubject<View> inflatedViewSubject = PublishSubject.create();
    // titles of the tabs, by tab id, kept across a tab list swap
    public final Map<String, CharSequence> tabTitles = new HashMap<>();
    // fragments the pager must rebuild, and fragments it may reuse by fragment key
    public final List<WeakReference<Fragment>> fragmentsToDestroy = new ArrayList<>();
    public final SparseArray<WeakReference<Fragment>> reusableFragments = new SparseArray<>();
    public boolean unbind;

    public ViewPager getViewPager() {
        return viewPager;
    }

    public boolean isUnbind() {
        return unbind;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TabsPanelViewProvider provider = config != null && config.tabsPanelViewProvider != null
                ? config.tabsPanelViewProvider : TabsPanelConfig.defaultViewProvider();
        View root;
        if (provider.layoutRes != 0) {
            root = inflater.inflate(provider.layoutRes, container, false);
            viewPager = root.findViewById(provider.viewPagerId);
            tabStrip = root.findViewById(provider.tabStripId);
            View close = root.findViewById(provider.closeViewId);
            if (close != null) {
                close.setOnClickListener(new PanelCloseClickListener(this));
            }
            View stub = root.findViewById(provider.titleStubId);
            if (stub instanceof ViewStub) {
                ((ViewStub) stub).setOnInflateListener(new PanelInflateListener(this));
            }
        } else {
            TabsPanelNestedParentRelativeLayout layout = new TabsPanelNestedParentRelativeLayout(inflater.getContext());
            viewPager = new TabsPanelSafeViewPager(inflater.getContext());
            viewPager.setId(provider.viewPagerId);
            layout.addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            root = layout;
        }
        if (tabStrip != null && (config == null || !config.showTabStrip)) {
            tabStrip.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbind = false;
        TabsPanelPagerAdapter adapter = new TabsPanelPagerAdapter(requireContext(), getChildFragmentManager(), this, true);
        adapter.replaceItems(pagerItems());
        pagerAdapter = adapter;
        viewPager.setAdapter(adapter);
        if (tabStrip != null) {
            tabStrip.setViewPager(viewPager);
        }
    }

    @Override
    public void onDestroyView() {
        unbind = true;
        super.onDestroyView();
    }

    /** Shows tabItems again after the list changed. */
    public void refreshTabs() {
        if (pagerAdapter instanceof TabsPanelPagerAdapter) {
            ((TabsPanelPagerAdapter) pagerAdapter).replaceItems(pagerItems());
        }
        if (tabStrip != null && viewPager != null) {
            tabStrip.setViewPager(viewPager);
        }
        if (selectedTab != null && viewPager != null) {
            int index = tabItems.indexOf(selectedTab);
            if (index >= 0) {
                viewPager.setCurrentItem(index, false);
            }
        }
    }

    // the pager's items for tabItems; a title kept across a swap wins over the tab's name
    private List<com.kwai.library.widget.viewpager.tabstrip.TabItem> pagerItems() {
        List<com.kwai.library.widget.viewpager.tabstrip.TabItem> items = new ArrayList<>();
        for (TabItem item : tabItems) {
            CharSequence title = tabTitles.get(item.getTabId());
            PagerSlidingTabStrip.Tab tab = new PagerSlidingTabStrip.Tab(item.getTabId(),
                    title != null ? title : item.getName());
            items.add(new com.kwai.library.widget.viewpager.tabstrip.TabItem(tab, item.fragmentClass, item.arguments));
        }
        return items;
    }
}
