/*
 * Runnable that fixes a RelativeLayout's height to its current measured height through
 * ViewExtensionsKt.setHeight.
 */
package app.valmedex.zenrevel2;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;

import app.bramevio.ViewExtensionsKt;

public final class LayoutHeightRunnable implements Runnable {
    public final RelativeLayout layout;

    public LayoutHeightRunnable(RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, LayoutHeightRunnable.class, "1")) {
            return;
        }
        // If this runs before any measure pass, the measured height passed here is 0.
        ViewExtensionsKt.setHeight(this.layout, this.layout.getMeasuredHeight());
    }
}
