package pager;

/**
 * A part of a pager page that follows the pager's scrolling: each scroll step, then the end of
 * the scroll.
 */
public interface PageScrollListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollEnd();
}
