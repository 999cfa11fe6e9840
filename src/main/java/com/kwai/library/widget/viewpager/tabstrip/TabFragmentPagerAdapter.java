package com.kwai.library.widget.viewpager.tabstrip;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragment.FragmentContainer;

import java.util.ArrayList;
import java.util.List;

import app.pager.FragmentProvider;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter that keeps one fragment per tab. Cached fragments, saved states and arguments all
 * live in sparse arrays keyed by tab position, so those keys must stay aligned with the order of
 * items.
 */
public class TabFragmentPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.Tab.TabProvider, FragmentProvider, FragmentContainer.Provider {
    /**
     * A most basic context
     */
    public final Context context;
    /**
     * Used to access and manage Fragments
     */
    public final FragmentManager fragmentManager;
    /**
     * Fragments which every tab represents, delegate for tab
     */
    public final List<TabItem> items = new ArrayList<>();
    /**
     * Record which tab index is currently selected
     */
    public int selectedPosition;
    /**
     * To save every instantiated fragment, in sparse array, for reuse
     */
    public SparseArray<Fragment> fragments;
    /**
     * To save every saved fragment state, in sparse array, for reuse
     */
    public SparseArray<Fragment.SavedState> savedStates;
    /**
     * Arguments per position. addItems fills this from each TabItem and updateArguments merges
     * into it. It is read only when a fragment is instantiated.
     */
    public SparseArray<Bundle> itemArguments;
    /**
     * instantiateItem or destroyItem opens this transaction on first use. It is shared until
     * finishUpdate clears it, so one pager update batches every add and remove.
     */
    public FragmentTransaction currentTransaction;
    public Fragment primaryItem;

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getPrimaryItem() {
        return primaryItem;
    }

    /**
     * items is empty after clear, so addItems stores arguments starting at position 0. Cached
     * fragments and saved states are not cleared here and stay keyed by position.
     */
    public void replaceItems(List<TabItem> items) {
        this.items.clear();
        addItems(items);
    }

    @Override
    public Fragment getItem(int pos) {
        // Returns null when no fragment is cached for the position, for example after destroyItem
        // removed it.
        return fragments.get(pos);
    }

    @Override
    public int indexOfTab(String tab) {
        // Title match is exact and the first match wins when titles repeat. An empty or null tab
        // returns -1, and items or tab info that are null are skipped.
        if (items != null && !TextUtils.isEmpty(tab)) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                TabItem tabItem = items.get(i);
                if (tabItem == null || tabItem.getTabInfo() == null) {
                    continue;
                }
                if (tab.equals(tabItem.getTabInfo().getTitle())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public PagerSlidingTabStrip.Tab getTabInfo(int position) {
        if (items.isEmpty()) {
            return null;
        }
        final int size = items.size();
        // An out-of-range position returns null instead of throwing.
        if (position < 0 || position >= size) {
            return null;
        }

        return items.get(position).getTabInfo();
    }

    @Override
    public String getTabTitle(int position) {
        PagerSlidingTabStrip.Tab tab = this.getTabInfo(position);
        // Never returns null: a missing tab or title gives "".
        return tab != null && tab.getTitle() != null ? tab.getTitle() : "";
    }

    @Override
    public PagerSlidingTabStrip.Tab findTabInfo(String tab) {
        // Uses the same rules as indexOfTab but returns the matching tab info.
        if (TextUtils.isEmpty(tab)) {
            return null;
        }
        for (TabItem tabItem : items) {
            if (tabItem == null || tabItem.getTabInfo() == null) {
                continue;
            }
            if (tab.equals(tabItem.getTabInfo().getTitle())) {
                return tabItem.getTabInfo();
            }
        }
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Nothing to do when no item was added or removed since the last commit.
        if (currentTransaction != null) {
            currentTransaction.commitAllowingStateLoss();
            // Cleared before executing, so the next update opens a fresh transaction.
            currentTransaction = null;
            // An IllegalStateException while executing pending transactions is printed and
            // swallowed, so the pager update goes on.
            try {
                fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Arguments are keyed by absolute position. With 3 existing items and 2 new ones, they go to
     * positions 3 and 4. A null element in the list throws on item.arguments.
     */
    public void addItems(List<TabItem> items) {
        if (items == null) {
            throw new RuntimeException("delegates should not be null for setFragments()");
        }

        int preItemCount = this.items.size();
        int newItemCount = items.size();
        int total = newItemCount + preItemCount;
        for (int i = preItemCount; i < total; i++) {
            TabItem item = items.get(i - preItemCount);
            itemArguments.put(i, item.arguments);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Creates the page for the given position, or reuses the fragment already created for it.
     * <p>A new fragment is created via the method {@link Fragment#instantiate(Context, String, Bundle)},
     * with the tab's fragment class name and the arguments stored for the position, and is added
     * to the container within the current transaction.
     * {@link Fragment#setMenuVisibility(boolean)} and {@link Fragment#setUserVisibleHint(boolean)} are set as false because
     * the page may not be visible yet.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.
     * It also needs to be a key object to be used by {@link #isViewFromObject(View, Object)}.
     * But here it is a {@link Fragment}.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            // Arguments come from itemArguments, so a fragment created later sees earlier
            // updateArguments calls.
            fragment = Fragment.instantiate(context, items.get(position).fragmentClass.getName(), itemArguments.get(position));
            // onFragmentCreated also runs for reused fragments, so it may run several times for
            // one fragment.
            items.get(position).onFragmentCreated(position, fragment);
            Fragment.SavedState savedState = savedStates.get(position);
            // State saved by destroyItem for this position is restored into the new fragment.
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
            // This version is set default as maybe invisible
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            // Cached before returning, so getItem and later instantiateItem calls reuse it.
            fragments.put(position, fragment);
            currentTransaction.add(container.getId(), fragment);
        } else {
            items.get(position).onFragmentCreated(position, fragment);
        }
        return fragment;
    }

    /**
     * Remove a page for the given position.
     * The fragment's instance state is saved for the position before the fragment is dropped
     * within the current transaction, which is committed by {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // State is kept per position so the page comes back as it was. Removing the fragment from
        // the cache makes getItem return null for that position.
        savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
        fragments.remove(position);
        currentTransaction.remove(fragment);
    }

    /**
     * Sets the given fragment as the primary item: it becomes visible for menu and user,
     * and the previous primary item is hidden.
     * The primary item is what is returned in {@link #instantiateItem} or was set by the last call to {@link #setPrimaryItem}.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Passing the same fragment again does nothing, including not updating selectedPosition.
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryItem = fragment;
            selectedPosition = position;
        }
    }

    /**
     * Determines whether a page View is associated with a specific key object as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view   Page View to check for association with object
     * @param object Object to check for association with view
     * @return Returns true if view is the view of the Fragment object.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A fragment whose view is not created yet matches no view.
        return ((Fragment) object).getView() == view;
    }

    /**
     * No adapter state is restored, and saveState returns null, so cached fragments and states do
     * not survive recreation through these methods.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public TabFragmentPagerAdapter(Context context, FragmentManager fm) {
        super();
        this.fragments = new SparseArray<>();
        this.savedStates = new SparseArray<>();
        this.itemArguments = new SparseArray<>();
        this.fragmentManager = fm;
        this.context = context;
    }

    /**
     * Null arguments are ignored. An existing bundle is merged in place, with new keys overriding
     * old ones. The listener gets the merged bundle only if a fragment is cached for the position.
     */
    public void updateArguments(int position, Bundle arguments) {
        if (arguments == null) {
            return;
        }
        Bundle bundle = itemArguments.get(position);
        if (bundle != null) {
            bundle.putAll(arguments);
            arguments = bundle;
        }
        itemArguments.put(position, arguments);
        Fragment item = getItem(position);
        if (item instanceof BundleArgumentsListener) {
            ((BundleArgumentsListener) item).onArgumentsUpdated(arguments);
        }
    }

    /**
     * For tab fragments that react to argument changes without being recreated.
     */
    public interface BundleArgumentsListener {
        void onArgumentsUpdated(Bundle arguments);
    }
}
