package com.kwai.component.tabs.panel;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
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
        pagerAdapter = new TabsAdapter(this);
        viewPager.setAdapter(pagerAdapter);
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
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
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

    static final class TabsAdapter extends FragmentStatePagerAdapter {
        private final TabsPanelHostFragment host;

        TabsAdapter(TabsPanelHostFragment host) {
            super(host.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.host = host;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            TabItem item = host.tabItems.get(position);
            Fragment fragment = host.getChildFragmentManager().getFragmentFactory()
                    .instantiate(host.requireContext().getClassLoader(), item.fragmentClass.getName());
            fragment.setArguments(item.arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return host.tabItems.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabItem item = host.tabItems.get(position);
            CharSequence title = host.tabTitles.get(item.getTabId());
            return title != null ? title : item.getName();
        }
    }
}
