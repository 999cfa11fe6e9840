package homemain;

import androidx.viewpager2.widget.ViewPager2;

import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout;
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel;

/**
 * Touches on the home area (the whole explore page, not only its seek bar): the bar holds the home
 * feed pager itself while it is dragged (SeekBarComponent), so a swipe elsewhere still turns the
 * page; a touch's end lets the pager take swipes again.
 */
public final class HomeDragListener implements SeekbarGestureLayout.DragListener {
    public final ValmeDexMainHomeViewModel viewModel;

    public HomeDragListener(ValmeDexMainHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTouchBegin() {
    }

    @Override
    public void onTouchEnd() {
        ViewPager2 pager = this.viewModel.getProgressBar().getHomeViewPager();
        if (pager != null) {
            pager.setUserInputEnabled(true);
        }
    }
}
