/*
 * Adapts a ViewPager2 to the dot indicator's pager interface: the indicator reads the item count
 * and current page from it, and the runnable it registers runs each time a page becomes selected.
 */
package indicator;

import androidx.viewpager2.widget.ViewPager2;

import com.velbeno.gifshow.widget.banner.DotsIndicator;

/**
 * Lets a DotsIndicator follow a ViewPager2: one dot per adapter item.
 */
public final class ViewPager2IndicatorPager implements DotsIndicator.Pager {
    private final ViewPager2 viewPager;

    public ViewPager2IndicatorPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A pager with no adapter yet reports zero items instead of failing.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    @Override
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void addOnPageChangeListener(final Runnable onPageChanged) {
        // Each call registers one more callback, which fires on page selection only and not on
        // scroll progress.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged.run();
            }
        });
    }
}
