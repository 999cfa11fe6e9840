/*
 * Caches the sprite view's current width on the preview as spriteWidth and logs it.
 * DurationObserver posts this runnable to the sprite view for each positive duration.
 */
package app.clip.sprite;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

public final class SpriteWidthUpdater implements Runnable {

    public final /* synthetic */ ValmeDexVideoClipSpritePreview component;

    public SpriteWidthUpdater(ValmeDexVideoClipSpritePreview valmeDexVideoClipSpritePreview) {
        this.component = valmeDexVideoClipSpritePreview;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, SpriteWidthUpdater.class, "1")) {
            return;
        }
        // getWidth returns 0 until the view has been laid out.
        this.component.spriteWidth = this.component.getSpriteView().getWidth();
        KLogger.f("ValmeDexVideoClipSpritePreview", "Updated spriteViewWidth=" + this.component.spriteWidth);
    }
}
