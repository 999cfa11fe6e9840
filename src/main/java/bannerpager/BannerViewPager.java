package bannerpager;

import android.content.Context;
import android.util.AttributeSet;

import pager.QViewPager;

/**
 * The banner's pager: pages through the banner items and moves on by one page when auto play
 * ticks.
 */
public class BannerViewPager extends QViewPager {

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls to the next page; at the last page it goes back to the first.
     */
    public void scrollToNext() {
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= getAdapter().getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }
}
