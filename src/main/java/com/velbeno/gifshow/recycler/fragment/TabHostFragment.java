package com.velbeno.gifshow.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kwai.kling.R;
import com.kwai.library.widget.viewpager.tabstrip.TabFragmentPagerAdapter;
import com.kwai.library.widget.viewpager.tabstrip.TabItem;

import java.util.List;

/**
 * A page of tabs: the layout getLayoutId names holds a ViewPager (R.id.view_pager) whose pages
 * are the fragments createTabs lists, one fragment per tab, kept by a TabFragmentPagerAdapter.
 */
public abstract class TabHostFragment extends BaseFragment {

    protected ViewPager mViewPager;
    protected TabFragmentPagerAdapter mPagerAdapter;

    public abstract int getLayoutId();

    public abstract List<TabItem> createTabs();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.view_pager);
        mPagerAdapter = new TabFragmentPagerAdapter(getActivity(), getChildFragmentManager());
        mPagerAdapter.addItems(createTabs());
        mViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Turns to the tab at index; arguments, when given, are then merged into that tab's arguments
     * and handed to its fragment when it is a BundleArgumentsListener.
     */
    public void selectTab(int index, Bundle arguments) {
        if (mPagerAdapter == null || index < 0 || index >= mPagerAdapter.getCount()) {
            return;
        }
        mViewPager.setCurrentItem(index, false);
        mPagerAdapter.updateArguments(index, arguments);
    }

    /** The fragment of the selected tab, or null before the pager shows one. */
    public Fragment getCurrentFragment() {
        return mPagerAdapter != null ? mPagerAdapter.getPrimaryItem() : null;
    }
}
