package com.kwai.kcube.internal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import ae0.TabPagerHolder;
import ce0.TabConfig;
import ce0.TabNode;
import he0.TabContainerViewManager;
import zd0.ArgumentsUtil;

/**
 * The pages of a container tab, one fragment per child tab, kept in the fragment manager once
 * made; the pager tells each page whether it is the selected one through its user-visible hint.
 */
public class SimpleTabPagerAdapter extends FragmentPagerAdapter implements TabPagerHolder<TabNode> {

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;
    private TabContainerViewManager manager;
    private final int count;

    @SuppressWarnings("deprecation")
    public SimpleTabPagerAdapter(FragmentManager fragmentManager, FragmentActivity activity,
            TabContainerViewManager manager, int count) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.manager = manager;
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createTabFragment(fragmentManager, activity, manager, position);
    }

    @Override
    public int getCount() {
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

    /**
     * The fragment of the child tab at position, with the tab's config in its arguments: a nested
     * container for a tab with child tabs, else the tab's fragment class, or a placeholder for a
     * tab that names none.
     */
    static Fragment createTabFragment(FragmentManager fragmentManager, FragmentActivity activity,
            TabContainerViewManager manager, int position) {
        TabConfig config = manager.tabNodeHolder.tabNode.config().children.get(position);
        Fragment fragment;
        if (config.isContainer()) {
            fragment = new KCubeMiddleContainerFragment();
        } else if (config.fragmentClass == null) {
            fragment = new PlaceHolderFragment();
        } else {
            fragment = fragmentManager.getFragmentFactory()
                    .instantiate(activity.getClassLoader(), config.fragmentClass.getName());
        }
        fragment.setArguments(ArgumentsUtil.argumentsOf(config));
        return fragment;
    }
}
