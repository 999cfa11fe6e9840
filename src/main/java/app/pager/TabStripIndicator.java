/*
 * Base for indicators bound to a PagerSlidingTabStrip; subclasses supply the indicator width and a
 * count, both as float.
 */
package app.pager;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;

public abstract class TabStripIndicator {
    public PagerSlidingTabStrip tabStrip;

    public TabStripIndicator(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    public abstract float getIndicatorWidth();

    public abstract float getCount();
}
