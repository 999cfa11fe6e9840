/*
 * Slides a layout up into place from one height below over 300 ms while the frame shrinks
 * vertically to 95%, both decelerating and running together.
 */
package app.album.clip;

import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class SlideUpAnimator implements Runnable {
    public final LinearLayout layout;
    public final FrameLayout frame;

    public SlideUpAnimator(final LinearLayout linearLayout, final FrameLayout frameLayout) {
        layout = linearLayout;
        frame = frameLayout;

    }

    @Override
    public final void run() {
        // getHeight is 0 before layout, so this must run after the layout is measured for the
        // slide to cover any distance.
        layout.setTranslationY((float) this.layout.getHeight());

        this.layout.animate().translationY(0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();

        frame.animate().scaleY(0.95f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
