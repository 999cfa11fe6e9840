/*
 * Player listener for the dub page. It swaps the cover button's image when playback starts or
 * stops. On each progress tick it scales a pixel width by position/duration and applies it to the
 * play button's clip and the divider's width.
 */
package app.valmedex.zenrevel2;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.player5.VideoPlayer;
import app.bramevio.ViewExtensionsKt;

public final class PlayProgressListener implements VideoPlayer.PlayerListener {
    public final ZenreVelDubPageComponent owner;

    public PlayProgressListener(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override // app.player5.VideoPlayer.PlayerListener
    public void onVideoAvailable(boolean available) {
    }

    @Override // app.player5.VideoPlayer.PlayerListener
    public void onPlayingChanged(boolean playing) {
        if (PatchProxy.applyVoidBoolean(PlayProgressListener.class, "2", this, playing)) {
            return;
        }
        // The interface's default implementation runs before the page updates.
        VideoPlayer.PlayerListener.super.onPlayingChanged(playing);
        if (playing) {
            this.owner.getCoverButton().setImageResource(2131232457);
        } else {
            this.owner.getCoverButton().setImageResource(2131232458);
        }
    }

    @Override // app.player5.VideoPlayer.PlayerListener
    public void onProgress(long position, long duration) {
        if (PatchProxy.applyVoidLongLong(PlayProgressListener.class, "1", this, position, duration)) {
            return;
        }
        VideoPlayer.PlayerListener.super.onProgress(position, duration);
        Object containerResult = PatchProxy.apply(this.owner, ZenreVelDubPageComponent.class, "12");
        // Width = position / duration × the container's measured width, truncated to int, where
        // the container comes from the hook under key "12" or else getEmptyView. For example, 3000
        // of 12000 in a 400-pixel container gives 100. A zero duration gives an infinite or NaN
        // quotient, which the cast turns into Integer.MAX_VALUE or 0.
        int width = (int) ((((float) position) / ((float) duration)) * ((float) (containerResult != PatchProxyResult.class
                ? (RelativeLayout) containerResult
                : (RelativeLayout) this.owner.getEmptyView()).getMeasuredWidth()));
        ViewExtensionsKt.clipOutlineHorizontal(this.owner.getPlayPauseButton(), 0, (int) width);
        ViewExtensionsKt.setWidth(this.owner.getDividerView(), width);
    }
}
