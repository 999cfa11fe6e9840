package homestream;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;

/**
 * Posted after a home page's list jumped to the top: the page then refreshes.
 */
public final class ScrollToTopTask implements Runnable {
    private final HomeItemFragment fragment;

    public ScrollToTopTask(HomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestRefresh();
    }
}
