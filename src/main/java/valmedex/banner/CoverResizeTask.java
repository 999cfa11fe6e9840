/*
 * Sets the banner's video player height from the screen width when it runs on the player's message
 * queue, after BannerMediaObserver has started playback.
 */
package valmedex.banner;

import androidx.fragment.app.FragmentActivity;

import app.bramevio.ViewExtensionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import util.DimensionUtils;

public final class CoverResizeTask implements Runnable {
    public final BannerComponent banner;
    public final PostCoverVideoView cover;

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, valmedex.banner.CoverResizeTask.class, "1")) {
            // The activity is fetched at run time; a null activity skips the resize and leaves the
            // player at its inflated height.
            FragmentActivity activity = this.banner.getActivity();
            if (activity != null) {
                // Player height follows a 16:9 ratio of the screen width
                ViewExtensionsKt.setHeight(this.cover, (int)((double)DimensionUtils.getScreenWidth(activity) * (double)9.0F / (double)16.0F));
            }

        }
    }

    public CoverResizeTask(BannerComponent banner, PostCoverVideoView cover) {
        this.banner = banner;
        this.cover = cover;
    }
}
