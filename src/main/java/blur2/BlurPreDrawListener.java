/*
 * Hooks a blur controller into the view tree's pre-draw pass: before each frame it prepares, then
 * updates the blur, and returning true never cancels the draw.
 */
package blur2;

import android.view.ViewTreeObserver;

import com.kwai.kling.blurview.BlurViewController;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurViewController blurView;

    public BlurPreDrawListener(BlurViewController blurView) {
        this.blurView = blurView;
    }

    @Override
    public final boolean onPreDraw() {
        this.blurView.prepareFrame();
        this.blurView.updateBlur();
        return true;
    }
}
