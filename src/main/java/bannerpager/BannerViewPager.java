/*
 * ViewPager subclass for the banner. scrollToNext advances one page, and addPageScrollListener
 * adapts the pager's change events for PageScrollSource listeners, adding the previous position to
 * each selection.
 */
package bannerpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import pager.PageScrollSource;
import pager.QViewPager;

/**
 * The banner's pager: pages through the banner items and moves on by one page when auto play
 * ticks.
 */
public class BannerViewPager extends QViewPager implements PageScrollSource {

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
        // With no adapter or only one page there is nowhere to move.
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wrapping jumps to 0 without animation. With 3 pages at item 2, next is 3, so the pager
        // snaps to 0; from item 1 it animates to 2.
        if (next >= getAdapter().getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public void addPageScrollListener(final PageScrollListener listener) {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Seeded when the listener is added, so the first selection reports the page shown at
            // that time.
            private int mLastPosition = getCurrentItem();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int lastPosition = mLastPosition;
                mLastPosition = position;
                listener.onPageSelected(position, lastPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }
}
