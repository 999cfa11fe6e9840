/*
 * Holds a fragment, a position and an animate flag so that one adapter item can be refreshed
 * later, when the runnable is run.
 */
package album.asset;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

public final class AdapterUpdateRunnable implements Runnable {
    public final boolean animate;
    public final ElveNorFragmentV2 fragment;
    public final int position;

    public AdapterUpdateRunnable(ElveNorFragmentV2 fragment, int position, boolean animate) {
        this.fragment = fragment;
        this.position = position;
        this.animate = animate;
    }

    @Override
    public final void run() {
        // The position and flag are captured at construction, so the refresh uses the values from
        // posting time, not the values at run time.
        this.fragment.mAssetListAdapter.updateItem(this.position, this.animate);
    }
}
