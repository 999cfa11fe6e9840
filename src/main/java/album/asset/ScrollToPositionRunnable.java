/*
 * Scrolls the fragment's list to a captured position, syncs the slider if it is enabled, and then
 * reports the captured offset to the fragment.
 */
package album.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

public final class ScrollToPositionRunnable implements Runnable {
    public final ElveNorFragmentV2 fragment;
    public final int offset;
    public final int position;

    public ScrollToPositionRunnable(ElveNorFragmentV2 fragment, int position, int offset) {
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        ElveNorFragmentV2 fragment = this.fragment;
        int position = this.position;
        RecyclerView recyclerView = fragment.getViewBinder().getRecyclerView();
        // If the list view is gone, the scroll is skipped, but the slider sync and the offset
        // notification still run.
        if (recyclerView != null) {
            // Clamp to the last item of the list
            if (position >= fragment.mAssetListAdapter.getItemCount() - 1) {
                position = fragment.mAssetListAdapter.getItemCount() - 1;
            }
            recyclerView.scrollToPosition(position);
        }
        if (fragment.sliderEnabled) {
            fragment.syncSlider();
        }
        // The offset is passed on as captured, whether or not a scroll took place.
        fragment.notifyScrolled(this.offset);
    }
}
