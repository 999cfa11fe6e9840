/*
 * Pager adapter for the tab panel host that decides, fragment by fragment, whether the ViewPager
 * keeps or drops each instance. The choice rests on the host's fragmentsToDestroy list and its
 * reusableFragments table. getItemPosition returns -2 (PagerAdapter.POSITION_NONE) to drop a
 * fragment, -1 (POSITION_UNCHANGED) to keep it, or a tab index to place a reused fragment there.
 * TabsPanelRefreshTask calls saveCurrentFragment before it replaces the tabs, so the current
 * primary fragment can survive the refresh when reusable is set.
 */
package comment.panel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;
import com.kwai.library.widget.viewpager.tabstrip.TabFragmentPagerAdapter;

import comment.CommentLogger;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class TabsPanelPagerAdapter extends TabFragmentPagerAdapter {
    /**
     * When false, every fragment that is neither marked for destroy nor reusable keeps its
     * position.
     */
    public final boolean reusable;
    public Fragment currentFragment;
    public int currentPosition;
    public final TabsPanelHostFragment host;

    @Override
    public int getItemPosition(@androidx.annotation.NonNull Object item) {
        Fragment fragment = (Fragment)item;
        boolean needDestroy = false;

        // References are compared by identity; a cleared reference returns null and never matches.
        Iterator iterator = this.host.fragmentsToDestroy.iterator();
        while(iterator.hasNext()) {
            if (((WeakReference)iterator.next()).get() == fragment) {
                needDestroy = true;
                break;
            }
        }

        if (needDestroy) {
            CommentLogger.getInstance().log("TabsPanelHostFragmentAdapter", " isNeedDestroy fragment " + item);
            return -2;
        }

        // Second pass: find the reusable entry holding this fragment, then the first tab whose
        // fragment key equals that entry's key. For example, key 7 found at tab 2 returns 2; a
        // match with no such tab keeps scanning.
        int reusePosition = -1;
        int index = 0;
        search:
        while(index < this.host.reusableFragments.size()) {
            int key = this.host.reusableFragments.keyAt(index);
            if (this.host.reusableFragments.valueAt(index).get() == fragment) {
                for(int i = 0; i < this.host.tabItems.size(); ++i) {
                    if (this.host.tabItems.get(i).getFragmentKey() == key) {
                        reusePosition = i;
                        break search;
                    }
                }
            }
            ++index;
        }

        // A reusable fragment whose key still belongs to a tab reports that tab's position, so the
        // pager keeps that instance.
        if (reusePosition >= 0) {
            CommentLogger.getInstance().log("TabsPanelHostFragmentAdapter", "fragment" + item.getClass().getName() + "getReusePosition = " + reusePosition + "isUnbind = " + this.host.isUnbind());
            return reusePosition;
        } else if (this.reusable) {
            // Only the fragment saved by saveCurrentFragment can stay, and only when its index
            // among fragments still equals the saved position, e.g. saved 1 and index 1. Otherwise
            // it is dropped, like any other fragment.
            if (this.currentFragment == item) {
                int position = this.fragments.indexOfValue(fragment);
                return this.currentPosition == position ? -1 : -2;
            } else {
                return -2;
            }
        } else {
            return -1;
        }
    }

    public TabsPanelPagerAdapter(Context context, FragmentManager fragmentManager, TabsPanelHostFragment host, boolean reusable) {
        super(context, fragmentManager);
        this.host = host;
        this.reusable = reusable;
    }

    public void saveCurrentFragment() {
        // Records the primary item and the selected position so a later getItemPosition can tell
        // whether that fragment may stay.
        this.currentFragment = this.getPrimaryItem();
        this.currentPosition = this.selectedPosition;
    }
}
