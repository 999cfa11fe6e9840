/*
 * Supplies a pager with the child tabs of one container tab. getItem hands the fragment work to
 * SimpleTabPagerAdapter.createTabFragment. The page count is fixed when the adapter is built.
 * Titles are read from the manager's tab config until release clears the manager.
 */
package com.kwai.kcube.internal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import ae0.TabPagerHolder;
import ce0.TabNode;
import he0.TabContainerViewManager;

/**
 * The pages of a container tab, one fragment per child tab, as {@link SimpleTabPagerAdapter} makes
 * them; pages the pager lets go of are destroyed and keep only their saved state.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter implements TabPagerHolder<TabNode> {

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;
    /**
     * This field is not final because release sets it to null. After release, getPageTitle returns
     * null, and getItem must not be called, since createTabFragment reads the manager with no null
     * check.
     */
    private TabContainerViewManager manager;
    private final int count;

    @SuppressWarnings("deprecation")
    public TabPagerAdapter(FragmentManager fragmentManager, FragmentActivity activity,
            TabContainerViewManager manager, int count) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the deprecated setUserVisibleHint calls, hence the
        // suppression above.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.manager = manager;
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return SimpleTabPagerAdapter.createTabFragment(fragmentManager, activity, manager, position);
    }

    @Override
    public int getCount() {
        // This count is not checked against the config: a position past the child list makes
        // children.get throw.
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return manager == null ? null : manager.tabNodeHolder.tabNode.config().children.get(position).title;
    }

    @Override
    public PagerAdapter adapter() {
        return this;
    }

    @Override
    public void release() {
        manager = null;
    }
}
