package pager;

/**
 * A pager that reports its page scrolls and selections to listeners.
 */
public interface PageScrollSource {

    interface PageScrollListener {
        void onPageSelected(int position, int lastPosition);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    void addPageScrollListener(PageScrollListener listener);
}
