/*
 * Hooks a BlurView into the view tree's pre-draw pass, calling the static BlurView.updateBlur on
 * its owner before each frame; returning true lets drawing proceed.
 */
package app.blur;

import android.view.ViewTreeObserver;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurView owner;

    public BlurPreDrawListener(BlurView blurView) {
        this.owner = blurView;
    }

    @Override  // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        BlurView.updateBlur(this.owner);
        return true;
    }
}
