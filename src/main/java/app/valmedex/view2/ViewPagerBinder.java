package app.valmedex.view2;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import pager.PageScrollSource;

/**
 * A view that follows the pages of a pager, whichever kind of pager it is bound to.
 */
public interface ViewPagerBinder {

    void bindPageScrollSource(@NotNull PageScrollSource rvp);

    void bindViewPager2(@NotNull ViewPager2 vp2);

    void bindViewPager(@NotNull ViewPager vp);

    /** The number of pages to follow. */
    void setSize(int size);
}
