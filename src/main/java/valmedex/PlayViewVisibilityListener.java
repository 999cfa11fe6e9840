/*
 * The full play view follows the cover video load result: shown on success, hidden on a load
 * error. Each callback returns early when a patch hook handles it. Each throws an uninitialized
 * property exception if the view was never set.
 */
package valmedex;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayViewVisibilityListener implements PostCoverVideoView.LoadErrorListener {
    public final ValmeDexFeedItemComponent feedItem;

    @Override
    public void onError() {
        if (PatchProxy.applyVoid(this, PlayViewVisibilityListener.class, "2")) {
            return;
        }
        View view = this.feedItem.fullPlayView;
        if (view == null) {
            // This throws, so the null assignment is never reached and setVisibility never sees
            // null.
            Intrinsics.throwUninitializedPropertyAccessException("mFullPlayView");
            view = null;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.applyVoid(this, PlayViewVisibilityListener.class, "1")) {
            return;
        }
        View view = this.feedItem.fullPlayView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFullPlayView");
            view = null;
        }
        view.setVisibility(View.VISIBLE);
    }

    public PlayViewVisibilityListener(ValmeDexFeedItemComponent feedItem) {
        this.feedItem = feedItem;
    }
}
