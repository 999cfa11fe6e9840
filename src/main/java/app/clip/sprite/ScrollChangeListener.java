/*
 * On every scroll change in the view tree it is registered with, it asks the sprite preview to
 * refresh its crop times and then its cover time.
 */
package app.clip.sprite;

import android.view.ViewTreeObserver;

import com.kwai.robust.PatchProxy;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final /* synthetic */ ValmeDexVideoClipSpritePreview component;

    public ScrollChangeListener(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.component = valmeDexVideoClipSpritePreview;
    }

    @Override  // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        if (PatchProxy.applyVoid(this, ScrollChangeListener.class, "1")) {
            return;
        }
        // The crop times are refreshed before computeCoverTime is called.
        this.component.updateCropTimes();
        this.component.updateCoverTime(this.component.computeCoverTime());
    }
}
