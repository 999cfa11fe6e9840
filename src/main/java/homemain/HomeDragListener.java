package homemain;

import androidx.viewpager2.widget.ViewPager2;

import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel;

/**
 * While a touch on the home seek bar area lasts, the home feed pager the progress bar belongs to
 * does not take swipes, so dragging the bar does not turn the page.
 */
public final class HomeDragListener implements SeekbarGestureLayout.DragListener {
    public final ValmeDexMainHomeViewModel viewModel;

    public HomeDragListener(ValmeDexMainHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTouchBegin() {
        ViewPager2 pager = this.viewModel.getProgressBar().getHomeViewPager();
        if (pager != null) {
            pager.setUserInputEnabled(false);
        }
    }

    @Override
    public void onTouchEnd() {
        ViewPager2 pager = this.viewModel.getProgressBar().getHomeViewPager();
        if (pager != null) {
            pager.setUserInputEnabled(true);
        }
    }
}
