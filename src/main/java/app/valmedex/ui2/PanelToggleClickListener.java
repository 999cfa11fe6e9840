/*
 * Handles taps on a feed item. It first clears whichever of the owner's two info models has
 * loading set to true. Only when neither does it pause or start video playback.
 */
package app.valmedex.ui2;

import android.view.View;

import app.valmedex.media.ValmeDexAsset;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.Objects;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final DetailPageFeedItemComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PanelToggleClickListener.class, "1")) {
            return;
        }
        // Close an open panel first; otherwise toggle playback of a video.
        Object value = this.owner.infoModel.getLoading().getValue();
        Boolean trueValue = Boolean.TRUE;
        // Only one step runs per tap. infoModel is checked before infoModel2, so when both are
        // true, two taps are needed to clear them.
        if (Objects.equals(value, trueValue)) {
            this.owner.infoModel.getLoading().setValue(Boolean.FALSE);
        } else if (Objects.equals(this.owner.infoModel2.getLoading().getValue(), trueValue)) {
            this.owner.infoModel2.getLoading().setValue(Boolean.FALSE);
        } else {
            ValmeDexAsset asset = (ValmeDexWorkItem) this.owner.getData();
            if (asset != null) {
                DetailPageFeedItemComponent owner = this.owner;
                // Image assets and a null data item leave playback untouched.
                if (!asset.isImage()) {
                    if (owner.getPlayer().isStarted()) {
                        owner.getPlayer().pausePlayback();
                    } else {
                        owner.getPlayer().startPlayback();
                    }
                }
            }
        }
    }

    public PanelToggleClickListener(DetailPageFeedItemComponent owner) {
        this.owner = owner;
    }
}
