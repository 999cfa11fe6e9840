/*
 * Shows the selected-asset panel once the slider listener's quiet period has passed, using the
 * list offset from the asset fragment's list view.
 */
package album.asset;

import com.velbeno.gifshow.album.home.AlbumFragment;
import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;
import com.velbeno.gifshow.album_v2.view.ImageFileLimit.SliderStateListener;
import com.velbeno.gifshow.album.selected.SelectedAssetPanel;
import com.velbeno.utility.KLogger;

import app.startup2.LogOptFlag;
import album.report.AlbumInnerUtil;

public final class ShowContainerRunnable implements Runnable {
    public final ElveNorFragmentV2 assetFragment;
    public final AlbumFragment albumFragment;
    public final SliderStateListener listener;

    public ShowContainerRunnable(SliderStateListener listener, AlbumFragment albumFragment, ElveNorFragmentV2 assetFragment) {
        this.listener = listener;
        this.albumFragment = albumFragment;
        this.assetFragment = assetFragment;
    }

    @Override
    public final void run() {
        SliderStateListener listener = this.listener;
        // The panel is shown only if at least showDelay milliseconds separate now from
        // lastScrollTime. For example, with lastScrollTime at 5000 and showDelay at 200, a run at
        // 5150 is skipped and a run at 5200 proceeds.
        if (System.currentTimeMillis() - listener.lastScrollTime >= listener.showDelay) {
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.debug("AlbumAssetFragmentV2", "onScrollStateChanged show container");
            }
            SelectedAssetPanel panel = this.albumFragment.getSelectedPanel();
            // A missing selected panel makes the run do nothing, and no retry is scheduled here.
            if (panel != null) {
                // Kotlin default-argument call: mask 4 leaves the third argument at its default
                SelectedAssetPanel.showContainer$default(panel, true, false, false, AlbumInnerUtil.INSTANCE.getListOffset(this.assetFragment.getViewBinder().getRecyclerView()), 450, 4, null);
            }
        }
    }
}
