/*
 * Restores tab switching in a tabs panel by turning swiping in the ViewPager back on and making
 * every tab in the strip clickable again, mirroring DisableScrollRunnable.
 */
package comment.panel;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;
import com.kwai.component.tabs.panel.widget.TabsPanelSafeViewPager;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;

public final class EnableScrollRunnable implements Runnable {
    public final TabsPanelHostFragment host;

    public EnableScrollRunnable(TabsPanelHostFragment tabsPanelHostFragment) {
        this.host = tabsPanelHostFragment;
    }

    @Override
    public final void run() {
        TabsPanelHostFragment host = this.host;
        // This is the same at-most-one-tab check that DisableScrollRunnable uses, so a panel that
        // was never locked is never unlocked here.
        if (host.allTabs.size() > 1) {
            ViewPager viewPager = host.viewPager;
            if (viewPager != null && viewPager instanceof TabsPanelSafeViewPager) {
                ((TabsPanelSafeViewPager) viewPager).setScrollable(true);
            }
            PagerSlidingTabStrip tabStrip = host.tabStrip;
            if (tabStrip != null && tabStrip.getTabsContainer() != null) {
                // The container is re-read through host.tabStrip on each pass, and each child is
                // cast to TextView.
                for (int i = 0; i < host.tabStrip.getTabsContainer().getChildCount(); i++) {
                    TextView tab = (TextView) host.tabStrip.getTabsContainer().getChildAt(i);
                    if (tab != null) {
                        tab.setClickable(true);
                    }
                }
            }
        }
    }
}
