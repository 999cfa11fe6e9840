/*
 * Runnable that pins the owner dialog's ViewPager2 height to its measured height, then jumps to
 * page 1 without animation.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;

import app.bramevio.ViewExtensionsKt;

public final class ScrollToPageRunnable implements Runnable {
    public final ZenreVelAudioMediaSourceDialog owner;

    public ScrollToPageRunnable(ZenreVelAudioMediaSourceDialog owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, ScrollToPageRunnable.class, "1")) {
            return;
        }
        // The height is fixed first, from the last measure pass, and only then does the page
        // change.
        ViewExtensionsKt.setHeight(this.owner.getViewPager(), this.owner.getViewPager().getMeasuredHeight());
        this.owner.getViewPager().setCurrentItem(1, false);
    }
}
