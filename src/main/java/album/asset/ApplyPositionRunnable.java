/*
 * Applies a stored list position to the fragment, then clears its pending-scroll flag and locate
 * key.
 */
package album.asset;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

public final class ApplyPositionRunnable implements Runnable {
    public final ElveNorFragmentV2 fragment;
    public final int position;

    public ApplyPositionRunnable(ElveNorFragmentV2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        ElveNorFragmentV2 fragment = this.fragment;
        int position = this.position;
        // A negative position skips the view-model update, but applyPosition still runs and the
        // pending state is still cleared.
        if (position >= 0) {
            fragment.vm.updatePosition(fragment.getTabType(), position, fragment.getFilterType());
        }
        fragment.applyPosition(position);
        // Clearing the pending-scroll flag after applying the position marks the queued scroll as
        // handled.
        fragment.vm.getState().getPendingScroll().set(false);
        fragment.vm.getState().getLocateInfo().setKey("");
    }
}
